/*
 * Fills PremiumDialog's four service fields (user, authentication, item and billing) from
 * providers given at construction. injectMembers checks the target for null and then calls get()
 * on each provider once, in a fixed order. Each static inject method sets just one field from its
 * provider and skips the null check. get() is called on every injection, so the providers decide
 * whether dialogs share service instances.
 */
package com.talberen.mcpecenter.seeds.Features.ItemDetail.Dialog;

import com.talberen.mcpecenter.seeds.Service.Interface.IAuthenticationService;
import com.talberen.mcpecenter.seeds.Service.Interface.IInAppBillingService;
import com.talberen.mcpecenter.seeds.Service.Interface.IItemService;
import com.talberen.mcpecenter.seeds.Service.Interface.IUserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PremiumDialog_MembersInjector implements MembersInjector<PremiumDialog> {
  private final Provider<IUserService> userServiceProvider;

  private final Provider<IAuthenticationService> authenticationServiceProvider;

  private final Provider<IItemService> itemServiceProvider;

  private final Provider<IInAppBillingService> inAppBillingServiceProvider;

  public PremiumDialog_MembersInjector(Provider<IUserService> userServiceProvider,
      Provider<IAuthenticationService> authenticationServiceProvider,
      Provider<IItemService> itemServiceProvider,
      Provider<IInAppBillingService> inAppBillingServiceProvider) {
    this.userServiceProvider = userServiceProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.itemServiceProvider = itemServiceProvider;
    this.inAppBillingServiceProvider = inAppBillingServiceProvider;
  }

  /**
   * Factory equivalent to the constructor; it takes the providers in the same order.
   */
  public static MembersInjector<PremiumDialog> create(Provider<IUserService> userServiceProvider,
      Provider<IAuthenticationService> authenticationServiceProvider,
      Provider<IItemService> itemServiceProvider,
      Provider<IInAppBillingService> inAppBillingServiceProvider) {
    return new PremiumDialog_MembersInjector(userServiceProvider, authenticationServiceProvider,
        itemServiceProvider, inAppBillingServiceProvider);
  }

  @Override
  public void injectMembers(PremiumDialog instance) {
    // Null is rejected before any field is written, so this failure leaves the dialog untouched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned one after another. If one provider's get() throws, the fields assigned
    // before it keep their new values and the later ones stay unchanged.
    instance.userService = userServiceProvider.get();
    instance.authenticationService = authenticationServiceProvider.get();
    instance.itemService = itemServiceProvider.get();
    instance.inAppBillingService = inAppBillingServiceProvider.get();
  }

  /**
   * Sets only the user service and leaves the other three fields as they are; the next three
   * methods do the same for their own field.
   */
  public static void injectUserService(PremiumDialog instance,
      Provider<IUserService> userServiceProvider) {
    instance.userService = userServiceProvider.get();
  }

  public static void injectAuthenticationService(PremiumDialog instance,
      Provider<IAuthenticationService> authenticationServiceProvider) {
    instance.authenticationService = authenticationServiceProvider.get();
  }

  public static void injectItemService(PremiumDialog instance,
      Provider<IItemService> itemServiceProvider) {
    instance.itemService = itemServiceProvider.get();
  }

  public static void injectInAppBillingService(PremiumDialog instance,
      Provider<IInAppBillingService> inAppBillingServiceProvider) {
    instance.inAppBillingService = inAppBillingServiceProvider.get();
  }
}
