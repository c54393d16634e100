/*
 * Sets a NavDrawerListAdapter's authenticationService field from a Dagger Provider. The
 * constructor or create only stores the provider. injectMembers throws NullPointerException on a
 * null adapter and otherwise hands off to the static injectAuthenticationService. That method
 * calls get() on the provider and writes the result straight into the adapter's field.
 */
package com.talberen.mcpecenter.seeds.Features.Navigation;

import com.talberen.mcpecenter.seeds.Service.Interface.IAuthenticationService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavDrawerListAdapter_MembersInjector implements MembersInjector<NavDrawerListAdapter> {
  private final Provider<IAuthenticationService> authenticationServiceProvider;

  public NavDrawerListAdapter_MembersInjector(
      Provider<IAuthenticationService> authenticationServiceProvider) {
    this.authenticationServiceProvider = authenticationServiceProvider;
  }

  public static MembersInjector<NavDrawerListAdapter> create(
      Provider<IAuthenticationService> authenticationServiceProvider) {
    return new NavDrawerListAdapter_MembersInjector(authenticationServiceProvider);
  }

  @Override
  public void injectMembers(NavDrawerListAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    injectAuthenticationService(instance, authenticationServiceProvider);
  }

  public static void injectAuthenticationService(NavDrawerListAdapter instance,
      Provider<IAuthenticationService> authenticationServiceProvider) {
    // Each injection makes its own get() call, so whether several adapters share one service
    // depends on how the provider is scoped.
    instance.authenticationService = authenticationServiceProvider.get();
  }
}
