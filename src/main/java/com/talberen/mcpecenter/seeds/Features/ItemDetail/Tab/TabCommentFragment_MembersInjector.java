/*
 * Fills the `itemService` field of a `TabCommentFragment` from a Dagger `Provider`, either through
 * an instance made by `create` or through the static per-call method. Each injection calls `get()`
 * on the provider, so whether fragments share one service depends on the provider's scope.
 */
package com.talberen.mcpecenter.seeds.Features.ItemDetail.Tab;

import com.talberen.mcpecenter.seeds.Service.Interface.IItemService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabCommentFragment_MembersInjector implements MembersInjector<TabCommentFragment> {
  private final Provider<IItemService> itemServiceProvider;

  public TabCommentFragment_MembersInjector(Provider<IItemService> itemServiceProvider) {
    this.itemServiceProvider = itemServiceProvider;
  }

  public static MembersInjector<TabCommentFragment> create(
      Provider<IItemService> itemServiceProvider) {
    return new TabCommentFragment_MembersInjector(itemServiceProvider);
  }

  @Override
  public void injectMembers(TabCommentFragment instance) {
    // Rejects a null target with an explicit message instead of failing on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.itemService = itemServiceProvider.get();
  }

  /**
   * Static form for callers that hold a provider but no injector instance.
   */
  public static void injectItemService(TabCommentFragment instance,
      Provider<IItemService> itemServiceProvider) {
    instance.itemService = itemServiceProvider.get();
  }
}
