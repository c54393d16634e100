/*
 * Dagger members injector that fills LoginActivity's authenticationService field from a Provider.
 * injectMembers calls Provider.get on each injection, so the provider's scope decides whether
 * instances are shared. The static injectAuthenticationService does the same assignment without
 * the null check.
 */
package com.talberen.mcpecenter.seeds.Features.Login;

import com.talberen.mcpecenter.seeds.Service.Interface.IAuthenticationService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<IAuthenticationService> authenticationServiceProvider;

  public LoginActivity_MembersInjector(
      Provider<IAuthenticationService> authenticationServiceProvider) {
    this.authenticationServiceProvider = authenticationServiceProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<IAuthenticationService> authenticationServiceProvider) {
    return new LoginActivity_MembersInjector(authenticationServiceProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Fails fast with a clear message instead of a bare NullPointerException on the field
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.authenticationService = authenticationServiceProvider.get();
  }

  public static void injectAuthenticationService(LoginActivity instance,
      Provider<IAuthenticationService> authenticationServiceProvider) {
    instance.authenticationService = authenticationServiceProvider.get();
  }
}
