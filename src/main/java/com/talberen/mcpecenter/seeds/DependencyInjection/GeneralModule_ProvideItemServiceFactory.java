package com.talberen.mcpecenter.seeds.DependencyInjection;

import com.talberen.mcpecenter.seeds.Service.Interface.IItemService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for {@link IItemService} instances produced by methods on Dagger modules. This
 * class is intended for consumption only by generated code.
 */
public final class GeneralModule_ProvideItemServiceFactory implements Factory<IItemService> {
  private final GeneralModule module;

  public GeneralModule_ProvideItemServiceFactory(GeneralModule module) {
    this.module = module;
  }

  @Override
  public IItemService get() {
    // provideItemService() is called anew on each get(). A null result throws NullPointerException
    // with this message instead of reaching the injection site.
    return Preconditions.checkNotNull(
        module.provideItemService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IItemService> create(GeneralModule module) {
    return new GeneralModule_ProvideItemServiceFactory(module);
  }

  /** Proxies {@link GeneralModule#provideItemService()}. */
  public static IItemService proxyProvideItemService(GeneralModule instance) {
    // Returns whatever the module gives, null included.
    return instance.provideItemService();
  }
}
