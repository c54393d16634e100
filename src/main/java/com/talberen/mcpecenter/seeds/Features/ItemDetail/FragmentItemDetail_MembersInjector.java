/*
 * Sets FragmentItemDetail's two injected fields from providers. injectMembers takes one value from
 * each provider per call and rejects a null instance with a NullPointerException. Each static
 * helper sets a single field, and create is a factory equivalent to the constructor.
 */
package com.talberen.mcpecenter.seeds.Features.ItemDetail;

import com.talberen.mcpecenter.seeds.Service.Interface.IInAppBillingService;
import com.talberen.mcpecenter.seeds.Service.Interface.IItemService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("cast")
public final class FragmentItemDetail_MembersInjector implements MembersInjector<FragmentItemDetail> {
  /**
   * Queried on every injection, so each instance gets whatever the provider returns at that time.
   */
  private final Provider<IItemService> itemServiceProvider;

  private final Provider<IInAppBillingService> inAppBillingServiceProvider;

  public FragmentItemDetail_MembersInjector(
      Provider<IItemService> itemServiceProvider,
      Provider<IInAppBillingService> inAppBillingServiceProvider) {
    this.itemServiceProvider = itemServiceProvider;
    this.inAppBillingServiceProvider = inAppBillingServiceProvider;
  }

  public static MembersInjector<FragmentItemDetail> create(
      Provider<IItemService> itemServiceProvider,
      Provider<IInAppBillingService> inAppBillingServiceProvider) {
    return new FragmentItemDetail_MembersInjector(
        itemServiceProvider, inAppBillingServiceProvider);
  }

  @Override
  public void injectMembers(FragmentItemDetail instance) {
    // Fails with an explicit message rather than letting the field assignments throw.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.itemService = itemServiceProvider.get();
    instance.inAppBillingService = inAppBillingServiceProvider.get();
  }

  /**
   * Sets only itemService and leaves inAppBillingService untouched.
   */
  public static void injectItemService(
      FragmentItemDetail instance, Provider<IItemService> itemServiceProvider) {
    instance.itemService = itemServiceProvider.get();
  }

  public static void injectInAppBillingService(
      FragmentItemDetail instance, Provider<IInAppBillingService> inAppBillingServiceProvider) {
    instance.inAppBillingService = inAppBillingServiceProvider.get();
  }
}
