/*
 * Sets BuyCoinDialog's billing service field from a Provider; the dialog's constructor depends on
 * this through its Inject call. Both injectMembers and the static helper call get() each time they
 * run, so the provider decides whether dialogs share one service instance.
 */
package com.talberen.mcpecenter.seeds.Features.ItemDetail.Dialog;

import com.talberen.mcpecenter.seeds.Service.Interface.IInAppBillingService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuyCoinDialog_MembersInjector implements MembersInjector<BuyCoinDialog> {
  private final Provider<IInAppBillingService> inAppBillingServiceProvider;

  public BuyCoinDialog_MembersInjector(Provider<IInAppBillingService> inAppBillingServiceProvider) {
    this.inAppBillingServiceProvider = inAppBillingServiceProvider;
  }

  public static MembersInjector<BuyCoinDialog> create(
      Provider<IInAppBillingService> inAppBillingServiceProvider) {
    return new BuyCoinDialog_MembersInjector(inAppBillingServiceProvider);
  }

  @Override
  public void injectMembers(BuyCoinDialog instance) {
    // A null target is rejected up front with a NullPointerException instead of failing on the
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.inAppBillingService = inAppBillingServiceProvider.get();
  }

  /**
   * Static variant that sets the single field without the null check.
   */
  public static void injectInAppBillingService(BuyCoinDialog instance,
      Provider<IInAppBillingService> inAppBillingServiceProvider) {
    instance.inAppBillingService = inAppBillingServiceProvider.get();
  }
}
