/*
 * Puts an IGoNewsDetailService into a NewsPagerAdapter's package-visible field. It holds a
 * Provider and asks it for an instance on every injection. create wraps a provider in a new
 * injector, and the static injectGoNewsDetailService does the same assignment for a given
 * instance.
 */
package com.talberen.mcpecenter.seeds.Features.HomePage.Adapter;

import com.talberen.mcpecenter.seeds.Service.Interface.IGoNewsDetailService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsPagerAdapter_MembersInjector implements MembersInjector<NewsPagerAdapter> {
  private final Provider<IGoNewsDetailService> goNewsDetailServiceProvider;

  public NewsPagerAdapter_MembersInjector(
      Provider<IGoNewsDetailService> goNewsDetailServiceProvider) {
    this.goNewsDetailServiceProvider = goNewsDetailServiceProvider;
  }

  public static MembersInjector<NewsPagerAdapter> create(
      Provider<IGoNewsDetailService> goNewsDetailServiceProvider) {
    return new NewsPagerAdapter_MembersInjector(goNewsDetailServiceProvider);
  }

  @Override
  public void injectMembers(NewsPagerAdapter instance) {
    // A null target is rejected before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.goNewsDetailService = goNewsDetailServiceProvider.get();
  }

  public static void injectGoNewsDetailService(NewsPagerAdapter instance,
      Provider<IGoNewsDetailService> goNewsDetailServiceProvider) {
    // Unlike injectMembers, this path does no null check on instance.
    instance.goNewsDetailService = goNewsDetailServiceProvider.get();
  }
}
