package com.talberen.mcpecenter.seeds.Features.ListItem.DataList;

/**
 * OnLoadMoreListener is called when the list is scrolled near its end.
 */
public interface OnLoadMoreListener {
     /**
      * Fires once, then not again until the adapter's setLoaded() is called.
      */
     void onLoadMore();
}
