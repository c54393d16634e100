/*
 * Fills FragmentHome's two @Inject fields, the network service and the list-navigation service,
 * from Dagger providers. injectMembers sets both. Each static method sets one field, calling its
 * provider's get() at that moment.
 */
package com.talberen.mcpecenter.seeds.Features.HomePage;

import com.talberen.mcpecenter.seeds.Service.Interface.IGoListItemService;
import com.talberen.mcpecenter.seeds.Service.Interface.IVolleyService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentHome_MembersInjector implements MembersInjector<FragmentHome> {
  private final Provider<IVolleyService> volleyServiceProvider;

  private final Provider<IGoListItemService> goListItemServiceProvider;

  public FragmentHome_MembersInjector(
      Provider<IVolleyService> volleyServiceProvider,
      Provider<IGoListItemService> goListItemServiceProvider) {
    this.volleyServiceProvider = volleyServiceProvider;
    this.goListItemServiceProvider = goListItemServiceProvider;
  }

  public static MembersInjector<FragmentHome> create(
      Provider<IVolleyService> volleyServiceProvider,
      Provider<IGoListItemService> goListItemServiceProvider) {
    return new FragmentHome_MembersInjector(volleyServiceProvider, goListItemServiceProvider);
  }

  @Override
  public void injectMembers(FragmentHome instance) {
    // A null fragment fails before either provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // FragmentHome's fields are package-private, so this class lives in its package to assign
    // them.
    instance.volleyService = volleyServiceProvider.get();
    instance.goListItemService = goListItemServiceProvider.get();
  }

  /**
   * Replaces only this field and leaves the other as it was.
   */
  public static void injectVolleyService(
      FragmentHome instance, Provider<IVolleyService> volleyServiceProvider) {
    instance.volleyService = volleyServiceProvider.get();
  }

  public static void injectGoListItemService(
      FragmentHome instance, Provider<IGoListItemService> goListItemServiceProvider) {
    instance.goListItemService = goListItemServiceProvider.get();
  }
}
