/*
 * Sets a NewsDetailFragment's volleyService field, which its two content requests depend on, from
 * a Dagger Provider held since construction or create. injectMembers throws NullPointerException
 * on a null fragment and otherwise delegates to the static injectVolleyService. That method takes
 * one value from the provider per call and writes it into the field.
 */
package com.talberen.mcpecenter.seeds.Features.News;

import com.talberen.mcpecenter.seeds.Service.Interface.IVolleyService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsDetailFragment_MembersInjector implements MembersInjector<NewsDetailFragment> {
  private final Provider<IVolleyService> volleyServiceProvider;

  public NewsDetailFragment_MembersInjector(Provider<IVolleyService> volleyServiceProvider) {
    this.volleyServiceProvider = volleyServiceProvider;
  }

  public static MembersInjector<NewsDetailFragment> create(
      Provider<IVolleyService> volleyServiceProvider) {
    return new NewsDetailFragment_MembersInjector(volleyServiceProvider);
  }

  @Override
  public void injectMembers(NewsDetailFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    injectVolleyService(instance, volleyServiceProvider);
  }

  public static void injectVolleyService(NewsDetailFragment instance,
      Provider<IVolleyService> volleyServiceProvider) {
    instance.volleyService = volleyServiceProvider.get();
  }
}
