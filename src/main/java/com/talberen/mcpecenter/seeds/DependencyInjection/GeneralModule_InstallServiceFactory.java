package com.talberen.mcpecenter.seeds.DependencyInjection;

import com.talberen.mcpecenter.seeds.Service.Interface.IInstallService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for {@link IInstallService} instances produced by methods on Dagger modules. This class is
 * intended for consumption only by generated code.
 */
public final class GeneralModule_InstallServiceFactory implements Factory<IInstallService> {
  private final GeneralModule module;

  public GeneralModule_InstallServiceFactory(GeneralModule module) {
    this.module = module;
  }

  /**
   * Calls the module method on every get(); this class caches nothing. A null result throws
   * NullPointerException with the message below instead of being injected.
   */
  @Override
  public IInstallService get() {
    return Preconditions.checkNotNull(
        module.installService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IInstallService> create(GeneralModule module) {
    return new GeneralModule_InstallServiceFactory(module);
  }

  /** Proxies {@link GeneralModule#installService()}. */
  public static IInstallService proxyInstallService(GeneralModule instance) {
    // Unlike get(), this passes a null result through unchecked.
    return instance.installService();
  }
}
