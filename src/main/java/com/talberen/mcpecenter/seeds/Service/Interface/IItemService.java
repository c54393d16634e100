/*
 * Declares item operations such as buying, comments, unlocked items, further and suggested items,
 * and download counts. All of them except Install take the calling Activity and report back
 * through a NetworkAsyncListener instead of returning a value.
 */
package com.talberen.mcpecenter.seeds.Service.Interface;

import android.app.Activity;

import co.pamobile.pacore.Listener.NetworkAsyncListener;

import com.talberen.mcpecenter.seeds.Network.Models.Item;

public interface IItemService {
    void BuyItem(Activity activity, String user_id, Item item, NetworkAsyncListener networkAsyncListener);

    void LoadItemComment(Activity activity, Item item, NetworkAsyncListener networkAsyncListener);

    void Comment(Activity activity, Item item, String user_name, String comment_text, NetworkAsyncListener networkAsyncListener);

    /**
     * Install is the only method with no Activity, no data and no listener, so it has no way to
     * report a result through a callback.
     */
    void Install();

    void GetItemUnlocked(Activity activity, String user_id, NetworkAsyncListener networkAsyncListener);

    void LoadMoreItem(Activity activity, Item item, NetworkAsyncListener networkAsyncListener);

    void LoadSuggestItem(Activity activity, Item item, NetworkAsyncListener networkAsyncListener);

    void SetDownloadCount(Activity activity, Item item, NetworkAsyncListener networkAsyncListener);
}
