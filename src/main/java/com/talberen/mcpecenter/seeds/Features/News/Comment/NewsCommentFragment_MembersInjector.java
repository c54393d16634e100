/*
 * Fills NewsCommentFragment's two @Inject fields, the Volley service and the authentication
 * service, from the providers it was given. injectMembers sets both fields at once, and the static
 * helpers set just one field each. The fragment calls the injection component in onCreateView,
 * which lands here before setupView uses the services.
 */
package com.talberen.mcpecenter.seeds.Features.News.Comment;

import com.talberen.mcpecenter.seeds.Service.Interface.IAuthenticationService;
import com.talberen.mcpecenter.seeds.Service.Interface.IVolleyService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsCommentFragment_MembersInjector
    implements MembersInjector<NewsCommentFragment> {
  private final Provider<IVolleyService> volleyServiceProvider;

  private final Provider<IAuthenticationService> authenticationServiceProvider;

  public NewsCommentFragment_MembersInjector(
      Provider<IVolleyService> volleyServiceProvider,
      Provider<IAuthenticationService> authenticationServiceProvider) {
    this.volleyServiceProvider = volleyServiceProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
  }

  public static MembersInjector<NewsCommentFragment> create(
      Provider<IVolleyService> volleyServiceProvider,
      Provider<IAuthenticationService> authenticationServiceProvider) {
    return new NewsCommentFragment_MembersInjector(
        volleyServiceProvider, authenticationServiceProvider);
  }

  @Override
  public void injectMembers(NewsCommentFragment instance) {
    // A null target is rejected at once rather than failing on the first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field receives whatever the provider's get returns, so whether instances are shared
    // depends on the provider's scope.
    instance.volleyService = volleyServiceProvider.get();
    instance.authenticationService = authenticationServiceProvider.get();
  }

  public static void injectVolleyService(
      NewsCommentFragment instance, Provider<IVolleyService> volleyServiceProvider) {
    instance.volleyService = volleyServiceProvider.get();
  }

  public static void injectAuthenticationService(
      NewsCommentFragment instance,
      Provider<IAuthenticationService> authenticationServiceProvider) {
    instance.authenticationService = authenticationServiceProvider.get();
  }
}
