/*
 * Adapts GeneralModule.goListItemService() to the Factory interface so that a provider can call
 * it. get() asks the module on each call and rejects a null result; create builds the factory and
 * the proxy calls the module method directly.
 */
package com.talberen.mcpecenter.seeds.DependencyInjection;

import com.talberen.mcpecenter.seeds.Service.Interface.IGoListItemService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GeneralModule_GoListItemServiceFactory implements Factory<IGoListItemService> {
  /**
   * Not null-checked here; a null module would fail only on the first get().
   */
  private final GeneralModule module;

  public GeneralModule_GoListItemServiceFactory(GeneralModule module) {
    this.module = module;
  }

  @Override
  public IGoListItemService get() {
    // Throws NullPointerException with this message if the module returns null; repeated calls
    // give separate objects unless wrapped in DoubleCheck.
    return Preconditions.checkNotNull(
        module.goListItemService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IGoListItemService> create(GeneralModule module) {
    return new GeneralModule_GoListItemServiceFactory(module);
  }

  /** Proxies {@link GeneralModule#goListItemService()}. */
  public static IGoListItemService proxyGoListItemService(GeneralModule instance) {
    return instance.goListItemService();
  }
}
