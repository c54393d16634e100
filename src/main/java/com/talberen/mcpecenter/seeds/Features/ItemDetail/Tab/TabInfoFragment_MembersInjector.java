/*
 * Writes three services into a `TabInfoFragment`: the item service, the go-list item service and
 * the authentication service, each taken from its own Dagger `Provider`. `injectMembers` sets all
 * three in one call. The static `inject*` methods each set a single field, so a caller can fill
 * them one by one. Every assignment calls `get()` at injection time, so the provider's scope
 * decides whether instances are shared.
 */
package com.talberen.mcpecenter.seeds.Features.ItemDetail.Tab;

import com.talberen.mcpecenter.seeds.Service.Interface.IAuthenticationService;
import com.talberen.mcpecenter.seeds.Service.Interface.IGoListItemService;
import com.talberen.mcpecenter.seeds.Service.Interface.IItemService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabInfoFragment_MembersInjector implements MembersInjector<TabInfoFragment> {
  private final Provider<IItemService> itemServiceProvider;

  private final Provider<IGoListItemService> goListItemServiceProvider;

  private final Provider<IAuthenticationService> authenticationServiceProvider;

  /**
   * Keeps the providers rather than values, so each injection asks them again.
   */
  public TabInfoFragment_MembersInjector(Provider<IItemService> itemServiceProvider,
      Provider<IGoListItemService> goListItemServiceProvider,
      Provider<IAuthenticationService> authenticationServiceProvider) {
    this.itemServiceProvider = itemServiceProvider;
    this.goListItemServiceProvider = goListItemServiceProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
  }

  public static MembersInjector<TabInfoFragment> create(Provider<IItemService> itemServiceProvider,
      Provider<IGoListItemService> goListItemServiceProvider,
      Provider<IAuthenticationService> authenticationServiceProvider) {
    return new TabInfoFragment_MembersInjector(itemServiceProvider, goListItemServiceProvider, authenticationServiceProvider);
  }

  @Override
  public void injectMembers(TabInfoFragment instance) {
    // A null target fails fast with a named `NullPointerException`.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are assigned in the order item service, go-list service, authentication service;
    // none depends on another.
    instance.itemService = itemServiceProvider.get();
    instance.goListItemService = goListItemServiceProvider.get();
    instance.authenticationService = authenticationServiceProvider.get();
  }

  /**
   * Sets only the item service, leaving the other two fields untouched.
   */
  public static void injectItemService(TabInfoFragment instance,
      Provider<IItemService> itemServiceProvider) {
    instance.itemService = itemServiceProvider.get();
  }

  /**
   * Sets only the go-list item service.
   */
  public static void injectGoListItemService(TabInfoFragment instance,
      Provider<IGoListItemService> goListItemServiceProvider) {
    instance.goListItemService = goListItemServiceProvider.get();
  }

  /**
   * Sets only the authentication service.
   */
  public static void injectAuthenticationService(TabInfoFragment instance,
      Provider<IAuthenticationService> authenticationServiceProvider) {
    instance.authenticationService = authenticationServiceProvider.get();
  }
}
