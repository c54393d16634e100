/*
 * Adapts GeneralModule.goNewsDetailService() to the Factory interface so that a provider can call
 * it. get() asks the module on each call and rejects a null result; create builds the factory and
 * the proxy calls the module method directly.
 */
package com.talberen.mcpecenter.seeds.DependencyInjection;

import com.talberen.mcpecenter.seeds.Service.Interface.IGoNewsDetailService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GeneralModule_GoNewsDetailServiceFactory implements Factory<IGoNewsDetailService> {
  /**
   * Kept as given; the component hands in the module chosen by its builder.
   */
  private final GeneralModule module;

  public GeneralModule_GoNewsDetailServiceFactory(GeneralModule module) {
    this.module = module;
  }

  @Override
  public IGoNewsDetailService get() {
    // A new service object comes back from the module each time, and the component's DoubleCheck
    // wrapper is what makes it one shared instance.
    return Preconditions.checkNotNull(
        module.goNewsDetailService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IGoNewsDetailService> create(GeneralModule module) {
    return new GeneralModule_GoNewsDetailServiceFactory(module);
  }

  /** Proxies {@link GeneralModule#goNewsDetailService()}. */
  public static IGoNewsDetailService proxyGoNewsDetailService(GeneralModule instance) {
    // Calls the module with no null check on the result.
    return instance.goNewsDetailService();
  }
}
