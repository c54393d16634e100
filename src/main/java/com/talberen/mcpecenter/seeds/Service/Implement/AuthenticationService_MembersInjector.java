/*
 * Implements Dagger's MembersInjector for AuthenticationService by assigning its volleyService
 * field from a Provider. It asks the Provider for an instance on every injection. Nothing is
 * cached here, so sharing depends on the provider's scope.
 */
package com.talberen.mcpecenter.seeds.Service.Implement;

import com.talberen.mcpecenter.seeds.Service.Interface.IVolleyService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthenticationService_MembersInjector implements MembersInjector<AuthenticationService> {
  private final Provider<IVolleyService> volleyServiceProvider;

  public AuthenticationService_MembersInjector(Provider<IVolleyService> volleyServiceProvider) {
    this.volleyServiceProvider = volleyServiceProvider;
  }

  public static MembersInjector<AuthenticationService> create(
      Provider<IVolleyService> volleyServiceProvider) {
    return new AuthenticationService_MembersInjector(volleyServiceProvider);
  }

  @Override
  public void injectMembers(AuthenticationService instance) {
    // Fails fast with a clear message on null, before the field assignment is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.volleyService = volleyServiceProvider.get();
  }

  /**
   * Static entry point for callers that hold only a Provider. It skips the null check that
   * injectMembers performs.
   */
  public static void injectVolleyService(
      AuthenticationService instance,
      Provider<IVolleyService> volleyServiceProvider) {
    instance.volleyService = volleyServiceProvider.get();
  }
}
