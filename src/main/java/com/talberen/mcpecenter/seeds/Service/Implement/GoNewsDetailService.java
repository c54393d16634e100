package com.talberen.mcpecenter.seeds.Service.Implement;

import android.content.Context;

import com.talberen.mcpecenter.seeds.Features.News.NewsDetailFragment;
import com.talberen.mcpecenter.seeds.Service.Interface.IGoNewsDetailService;

public class GoNewsDetailService implements IGoNewsDetailService {
    @Override
    public void goNewsDetailItem(Context context, Object mapsModel) {
        NewsDetailFragment fragment = new NewsDetailFragment();
        fragment.setData(mapsModel);
        GoListItemService.show(context, fragment);
    }
}
