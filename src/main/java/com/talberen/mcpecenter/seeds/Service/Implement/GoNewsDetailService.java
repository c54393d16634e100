/*
 * Opens a NewsDetailFragment for the given news object in R.id.content on the back stack through
 * GoListItemService.show; setData receives the object untyped.
 */
package com.talberen.mcpecenter.seeds.Service.Implement;

import android.content.Context;

import com.talberen.mcpecenter.seeds.Features.News.NewsDetailFragment;
import com.talberen.mcpecenter.seeds.Service.Interface.IGoNewsDetailService;

public class GoNewsDetailService implements IGoNewsDetailService {
    @Override
    public void goNewsDetailItem(Context context, Object newsItem) {
        NewsDetailFragment fragment = new NewsDetailFragment();
        fragment.setData(newsItem);
        GoListItemService.show(context, fragment);
    }
}
