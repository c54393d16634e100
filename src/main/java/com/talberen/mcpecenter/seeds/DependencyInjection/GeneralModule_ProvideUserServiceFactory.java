package com.talberen.mcpecenter.seeds.DependencyInjection;

import com.talberen.mcpecenter.seeds.Service.Interface.IUserService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for {@link IUserService} instances produced by methods on Dagger modules. This
 * class is intended for consumption only by generated code.
 */
public final class GeneralModule_ProvideUserServiceFactory implements Factory<IUserService> {
  private final GeneralModule module;

  public GeneralModule_ProvideUserServiceFactory(GeneralModule module) {
    this.module = module;
  }

  @Override
  public IUserService get() {
    // Each get() repeats the provideUserService() call without caching. A null return becomes a
    // NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideUserService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IUserService> create(GeneralModule module) {
    return new GeneralModule_ProvideUserServiceFactory(module);
  }

  /** Proxies {@link GeneralModule#provideUserService()}. */
  public static IUserService proxyProvideUserService(GeneralModule instance) {
    // Returns whatever the module gives, null included.
    return instance.provideUserService();
  }
}
