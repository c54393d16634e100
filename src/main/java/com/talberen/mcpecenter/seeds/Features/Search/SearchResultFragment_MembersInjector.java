/*
 * Fills SearchResultFragment's volleyService field from a Provider, the step that MineCraftApp's
 * component runs when the fragment calls Inject(this). It rejects a null fragment with a
 * NullPointerException.
 */
package com.talberen.mcpecenter.seeds.Features.Search;

import com.talberen.mcpecenter.seeds.Service.Interface.IVolleyService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchResultFragment_MembersInjector implements MembersInjector<SearchResultFragment> {
  private final Provider<IVolleyService> volleyServiceProvider;

  public SearchResultFragment_MembersInjector(Provider<IVolleyService> volleyServiceProvider) {
    this.volleyServiceProvider = volleyServiceProvider;
  }

  public static MembersInjector<SearchResultFragment> create(
      Provider<IVolleyService> volleyServiceProvider) {
    return new SearchResultFragment_MembersInjector(volleyServiceProvider);
  }

  @Override
  public void injectMembers(SearchResultFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A new get() call runs on each injection, so whether instances are shared depends on the
    // provider.
    instance.volleyService = volleyServiceProvider.get();
  }
}
