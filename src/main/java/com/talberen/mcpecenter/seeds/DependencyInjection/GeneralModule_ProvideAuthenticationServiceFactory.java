package com.talberen.mcpecenter.seeds.DependencyInjection;

import com.talberen.mcpecenter.seeds.Service.Interface.IAuthenticationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for {@link IAuthenticationService} instances produced by methods on Dagger
 * modules. This class is intended for consumption only by generated code.
 */
public final class GeneralModule_ProvideAuthenticationServiceFactory
    implements Factory<IAuthenticationService> {
  private final GeneralModule module;

  public GeneralModule_ProvideAuthenticationServiceFactory(GeneralModule module) {
    this.module = module;
  }

  @Override
  public IAuthenticationService get() {
    // The module method runs again on each get(), and nothing is kept here. A null return throws
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideAuthenticationService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call builds a new factory bound to the given module.
   */
  public static Factory<IAuthenticationService> create(GeneralModule module) {
    return new GeneralModule_ProvideAuthenticationServiceFactory(module);
  }

  /** Proxies {@link GeneralModule#provideAuthenticationService()}. */
  public static IAuthenticationService proxyProvideAuthenticationService(GeneralModule instance) {
    // No null check here, unlike get().
    return instance.provideAuthenticationService();
  }
}
