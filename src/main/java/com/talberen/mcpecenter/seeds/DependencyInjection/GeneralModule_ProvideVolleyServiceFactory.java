package com.talberen.mcpecenter.seeds.DependencyInjection;

import com.talberen.mcpecenter.seeds.Service.Interface.IVolleyService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for {@link IVolleyService} instances produced by methods on Dagger modules.
 * This class is intended for consumption only by generated code.
 */
public final class GeneralModule_ProvideVolleyServiceFactory implements Factory<IVolleyService> {
  private final GeneralModule module;

  public GeneralModule_ProvideVolleyServiceFactory(GeneralModule module) {
    this.module = module;
  }

  @Override
  public IVolleyService get() {
    // provideVolleyService() is invoked on every get(). Returning null from it throws
    // NullPointerException with this message instead of injecting null.
    return Preconditions.checkNotNull(
        module.provideVolleyService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IVolleyService> create(GeneralModule module) {
    return new GeneralModule_ProvideVolleyServiceFactory(module);
  }

  /** Proxies {@link GeneralModule#provideVolleyService()}. */
  public static IVolleyService proxyProvideVolleyService(GeneralModule instance) {
    // Returns whatever the module gives, null included.
    return instance.provideVolleyService();
  }
}
