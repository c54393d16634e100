/*
 * Adapts GeneralModule.buyCoinService() to the Factory interface so that a provider can call it.
 * get() asks the module each time and rejects a null result, while create builds the factory and
 * the proxy calls the module method directly.
 */
package com.talberen.mcpecenter.seeds.DependencyInjection;

import com.talberen.mcpecenter.seeds.Service.Interface.IBuyCoinService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GeneralModule_BuyCoinServiceFactory implements Factory<IBuyCoinService> {
  /**
   * Stored without a null check; the component passes the module that build has already made
   * non-null.
   */
  private final GeneralModule module;

  public GeneralModule_BuyCoinServiceFactory(GeneralModule module) {
    this.module = module;
  }

  @Override
  public IBuyCoinService get() {
    // Calls the module afresh on every get(), so caching comes only from the DoubleCheck wrapper
    // the component adds.
    return Preconditions.checkNotNull(
        module.buyCoinService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IBuyCoinService> create(GeneralModule module) {
    return new GeneralModule_BuyCoinServiceFactory(module);
  }

  /** Proxies {@link GeneralModule#buyCoinService()}. */
  public static IBuyCoinService proxyBuyCoinService(GeneralModule instance) {
    // Unlike get(), this path does no null check.
    return instance.buyCoinService();
  }
}
