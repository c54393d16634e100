/*
 * Fills the package-visible goNewsDetailService field of an ImagePagerAdapter from a Provider,
 * following Dagger's MembersInjector contract. Both injectMembers and the static
 * injectGoNewsDetailService call get on the provider each time they run, so every injection takes
 * whatever instance the provider returns at that moment.
 */
package com.talberen.mcpecenter.seeds.Features.Detail.Adapter;

import com.talberen.mcpecenter.seeds.Service.Interface.IGoNewsDetailService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImagePagerAdapter_MembersInjector implements MembersInjector<ImagePagerAdapter> {
  private final Provider<IGoNewsDetailService> goNewsDetailServiceProvider;

  public ImagePagerAdapter_MembersInjector(Provider<IGoNewsDetailService> goNewsDetailServiceProvider) {
    this.goNewsDetailServiceProvider = goNewsDetailServiceProvider;
  }

  public static MembersInjector<ImagePagerAdapter> create(Provider<IGoNewsDetailService> goNewsDetailServiceProvider) {
    return new ImagePagerAdapter_MembersInjector(goNewsDetailServiceProvider);
  }

  @Override
  public void injectMembers(ImagePagerAdapter instance) {
    // A null instance is rejected before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.goNewsDetailService = goNewsDetailServiceProvider.get();
  }

  public static void injectGoNewsDetailService(
      ImagePagerAdapter instance, Provider<IGoNewsDetailService> goNewsDetailServiceProvider) {
    // Unlike injectMembers there is no null check here; a null instance throws at the field write.
    instance.goNewsDetailService = goNewsDetailServiceProvider.get();
  }
}
