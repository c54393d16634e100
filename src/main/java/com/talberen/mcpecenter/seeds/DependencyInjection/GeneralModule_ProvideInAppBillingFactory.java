package com.talberen.mcpecenter.seeds.DependencyInjection;

import com.talberen.mcpecenter.seeds.Service.Interface.IInAppBillingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for {@link IInAppBillingService} instances produced by methods on Dagger
 * modules. This class is intended for consumption only by generated code.
 */
public final class GeneralModule_ProvideInAppBillingFactory implements Factory<IInAppBillingService> {
  private final GeneralModule module;

  public GeneralModule_ProvideInAppBillingFactory(GeneralModule module) {
    this.module = module;
  }

  @Override
  public IInAppBillingService get() {
    // Each get() invokes provideInAppBilling() afresh; no instance is held here. A null return
    // throws NullPointerException with the message shown.
    return Preconditions.checkNotNull(
        module.provideInAppBilling(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IInAppBillingService> create(GeneralModule module) {
    return new GeneralModule_ProvideInAppBillingFactory(module);
  }

  /** Proxies {@link GeneralModule#provideInAppBilling()}. */
  public static IInAppBillingService proxyProvideInAppBilling(GeneralModule instance) {
    // A null result is returned as is; only get() rejects it.
    return instance.provideInAppBilling();
  }
}
