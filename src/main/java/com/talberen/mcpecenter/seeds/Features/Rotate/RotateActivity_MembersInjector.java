/*
 * Fills the four service fields of a RotateActivity from the Provider objects given at
 * construction. injectMembers asks each provider for one value, in a fixed order, and writes it
 * straight into the activity's fields, so those fields must be visible in this package. The static
 * inject methods each set one field the same way, and create returns a new injector typed as
 * MembersInjector.
 */
package com.talberen.mcpecenter.seeds.Features.Rotate;

import com.talberen.mcpecenter.seeds.Service.Interface.IAuthenticationService;
import com.talberen.mcpecenter.seeds.Service.Interface.IBuyCoinService;
import com.talberen.mcpecenter.seeds.Service.Interface.IInAppBillingService;
import com.talberen.mcpecenter.seeds.Service.Interface.IVolleyService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RotateActivity_MembersInjector implements MembersInjector<RotateActivity> {
  /**
   * Each provider is asked for a value on every injection, so whether activities share a service
   * depends on the provider, not on this class.
   */
  private final Provider<IAuthenticationService> authenticationServiceProvider;

  private final Provider<IVolleyService> volleyServiceProvider;

  private final Provider<IBuyCoinService> buyCoinServiceProvider;

  private final Provider<IInAppBillingService> inAppBillingServiceProvider;

  public RotateActivity_MembersInjector(
      Provider<IAuthenticationService> authenticationServiceProvider,
      Provider<IVolleyService> volleyServiceProvider,
      Provider<IBuyCoinService> buyCoinServiceProvider,
      Provider<IInAppBillingService> inAppBillingServiceProvider) {
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.volleyServiceProvider = volleyServiceProvider;
    this.buyCoinServiceProvider = buyCoinServiceProvider;
    this.inAppBillingServiceProvider = inAppBillingServiceProvider;
  }

  public static MembersInjector<RotateActivity> create(
      Provider<IAuthenticationService> authenticationServiceProvider,
      Provider<IVolleyService> volleyServiceProvider,
      Provider<IBuyCoinService> buyCoinServiceProvider,
      Provider<IInAppBillingService> inAppBillingServiceProvider) {
    return new RotateActivity_MembersInjector(authenticationServiceProvider, volleyServiceProvider, buyCoinServiceProvider, inAppBillingServiceProvider);
  }

  @Override
  public void injectMembers(RotateActivity instance) {
    // A null activity fails at once with an explicit message, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in this order; if a provider's get throws, the fields after it stay unset.
    instance.authenticationService = authenticationServiceProvider.get();
    instance.volleyService = volleyServiceProvider.get();
    instance.buyCoinService = buyCoinServiceProvider.get();
    instance.inAppBillingService = inAppBillingServiceProvider.get();
  }

  /**
   * Unlike injectMembers, the single-field methods do not check the activity for null, so a null
   * instance fails on the assignment.
   */
  public static void injectAuthenticationService(RotateActivity instance,
      Provider<IAuthenticationService> authenticationServiceProvider) {
    instance.authenticationService = authenticationServiceProvider.get();
  }

  public static void injectVolleyService(RotateActivity instance,
      Provider<IVolleyService> volleyServiceProvider) {
    instance.volleyService = volleyServiceProvider.get();
  }

  public static void injectBuyCoinService(RotateActivity instance,
      Provider<IBuyCoinService> buyCoinServiceProvider) {
    instance.buyCoinService = buyCoinServiceProvider.get();
  }

  public static void injectInAppBillingService(RotateActivity instance,
      Provider<IInAppBillingService> inAppBillingServiceProvider) {
    instance.inAppBillingService = inAppBillingServiceProvider.get();
  }
}
