/*
 * Sets a NewsFragment's two injected fields, the Volley service and the news-detail navigation
 * service, from Dagger Providers held since construction or create. injectMembers throws
 * NullPointerException on a null fragment. It then assigns volleyService directly and sets
 * goNewsDetailService through the static injectGoNewsDetailService. Each injection takes its own
 * get() from each provider, and the fragment needs both set before onCreateView sends its request.
 */
package com.talberen.mcpecenter.seeds.Features.News;

import com.talberen.mcpecenter.seeds.Service.Interface.IGoNewsDetailService;
import com.talberen.mcpecenter.seeds.Service.Interface.IVolleyService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsFragment_MembersInjector implements MembersInjector<NewsFragment> {
  private final Provider<IVolleyService> volleyServiceProvider;

  private final Provider<IGoNewsDetailService> goNewsDetailServiceProvider;

  public NewsFragment_MembersInjector(Provider<IVolleyService> volleyServiceProvider,
      Provider<IGoNewsDetailService> goNewsDetailServiceProvider) {
    this.volleyServiceProvider = volleyServiceProvider;
    this.goNewsDetailServiceProvider = goNewsDetailServiceProvider;
  }

  public static MembersInjector<NewsFragment> create(
      Provider<IVolleyService> volleyServiceProvider,
      Provider<IGoNewsDetailService> goNewsDetailServiceProvider) {
    return new NewsFragment_MembersInjector(volleyServiceProvider, goNewsDetailServiceProvider);
  }

  @Override
  public void injectMembers(NewsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Written inline because the field is public; goNewsDetailService has package access and is
    // set through the static helper below, which ends in the same kind of field write.
    instance.volleyService = volleyServiceProvider.get();
    injectGoNewsDetailService(instance, goNewsDetailServiceProvider);
  }

  public static void injectGoNewsDetailService(NewsFragment instance,
      Provider<IGoNewsDetailService> goNewsDetailServiceProvider) {
    instance.goNewsDetailService = goNewsDetailServiceProvider.get();
  }
}
