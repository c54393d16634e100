/*
 * Fills MainActivity's three @Inject fields from Dagger providers. injectMembers sets all three at
 * once; each static inject method sets one. Every assignment calls its provider's get() at
 * injection time, so whether instances are shared depends on how each provider is scoped.
 */
package com.talberen.mcpecenter.seeds.Features.Home;

import com.talberen.mcpecenter.seeds.Service.Interface.IBuyCoinService;
import com.talberen.mcpecenter.seeds.Service.Interface.IInAppBillingService;
import com.talberen.mcpecenter.seeds.Service.Interface.IVolleyService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * One provider per injected field, kept for the lifetime of this injector.
   */
  private final Provider<IInAppBillingService> inAppBillingServiceProvider;

  private final Provider<IVolleyService> volleyServiceProvider;

  private final Provider<IBuyCoinService> buyCoinServiceProvider;

  public MainActivity_MembersInjector(
      Provider<IInAppBillingService> inAppBillingServiceProvider,
      Provider<IVolleyService> volleyServiceProvider,
      Provider<IBuyCoinService> buyCoinServiceProvider) {
    this.inAppBillingServiceProvider = inAppBillingServiceProvider;
    this.volleyServiceProvider = volleyServiceProvider;
    this.buyCoinServiceProvider = buyCoinServiceProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<MainActivity> create(
      Provider<IInAppBillingService> inAppBillingServiceProvider,
      Provider<IVolleyService> volleyServiceProvider,
      Provider<IBuyCoinService> buyCoinServiceProvider) {
    return new MainActivity_MembersInjector(inAppBillingServiceProvider, volleyServiceProvider, buyCoinServiceProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A null target fails before any provider is asked for an instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // MainActivity's fields are package-private, so this class must sit in the same package to
    // assign them.
    instance.inAppBillingService = inAppBillingServiceProvider.get();
    instance.volleyService = volleyServiceProvider.get();
    instance.buyCoinService = buyCoinServiceProvider.get();
  }

  /**
   * Each single-field setter calls its provider's get() once and overwrites whatever the field
   * held.
   */
  public static void injectInAppBillingService(MainActivity instance,
      Provider<IInAppBillingService> inAppBillingServiceProvider) {
    instance.inAppBillingService = inAppBillingServiceProvider.get();
  }

  public static void injectVolleyService(MainActivity instance,
      Provider<IVolleyService> volleyServiceProvider) {
    instance.volleyService = volleyServiceProvider.get();
  }

  public static void injectBuyCoinService(MainActivity instance,
      Provider<IBuyCoinService> buyCoinServiceProvider) {
    instance.buyCoinService = buyCoinServiceProvider.get();
  }
}
