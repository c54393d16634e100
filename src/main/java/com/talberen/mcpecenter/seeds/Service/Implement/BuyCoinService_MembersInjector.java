/*
 * Fills BuyCoinService's two injected fields from providers. injectMembers sets volleyService,
 * then inAppBillingService, each by calling its provider's get at injection time. Each static
 * inject method sets only its one field. The fields are assigned directly, so they must stay
 * visible to this package. A null instance throws NullPointerException before any provider is
 * asked.
 */
package com.talberen.mcpecenter.seeds.Service.Implement;

import com.talberen.mcpecenter.seeds.Service.Interface.IInAppBillingService;
import com.talberen.mcpecenter.seeds.Service.Interface.IVolleyService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuyCoinService_MembersInjector implements MembersInjector<BuyCoinService> {
  private final Provider<IVolleyService> volleyServiceProvider;

  private final Provider<IInAppBillingService> inAppBillingServiceProvider;

  public BuyCoinService_MembersInjector(
      Provider<IVolleyService> volleyServiceProvider,
      Provider<IInAppBillingService> inAppBillingServiceProvider) {
    this.volleyServiceProvider = volleyServiceProvider;
    this.inAppBillingServiceProvider = inAppBillingServiceProvider;
  }

  public static MembersInjector<BuyCoinService> create(
      Provider<IVolleyService> volleyServiceProvider,
      Provider<IInAppBillingService> inAppBillingServiceProvider) {
    return new BuyCoinService_MembersInjector(volleyServiceProvider, inAppBillingServiceProvider);
  }

  @Override
  public void injectMembers(BuyCoinService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.volleyService = volleyServiceProvider.get();
    instance.inAppBillingService = inAppBillingServiceProvider.get();
  }

  public static void injectVolleyService(
      BuyCoinService instance, Provider<IVolleyService> volleyServiceProvider) {
    instance.volleyService = volleyServiceProvider.get();
  }

  public static void injectInAppBillingService(
      BuyCoinService instance, Provider<IInAppBillingService> inAppBillingServiceProvider) {
    instance.inAppBillingService = inAppBillingServiceProvider.get();
  }
}
