/*
 * Fills the volleyService field of a NetworkAsyncTask from a Provider, implementing Dagger's
 * MembersInjector. Each injection makes a fresh Provider.get() call, so whether tasks share one
 * service depends on how that provider is scoped.
 */
package com.talberen.mcpecenter.seeds.Process;

import com.talberen.mcpecenter.seeds.Service.Interface.IVolleyService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NetworkAsyncTask_MembersInjector implements MembersInjector<NetworkAsyncTask> {
  private final Provider<IVolleyService> volleyServiceProvider;

  public NetworkAsyncTask_MembersInjector(Provider<IVolleyService> volleyServiceProvider) {
    this.volleyServiceProvider = volleyServiceProvider;
  }

  public static MembersInjector<NetworkAsyncTask> create(
      Provider<IVolleyService> volleyServiceProvider) {
    return new NetworkAsyncTask_MembersInjector(volleyServiceProvider);
  }

  @Override
  public void injectMembers(NetworkAsyncTask instance) {
    // Null is rejected before the field is touched, so the failure names its cause instead of
    // surfacing as a bare NullPointerException on assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.volleyService = volleyServiceProvider.get();
  }

  /**
   * Static form for callers that hold a Provider but no injector instance. Unlike injectMembers,
   * it does no null check.
   */
  public static void injectVolleyService(
      NetworkAsyncTask instance,
      Provider<IVolleyService> volleyServiceProvider) {
    instance.volleyService = volleyServiceProvider.get();
  }
}
