/*
 * Sends the app's item requests to the backend. Each public method chooses an endpoint URL and a
 * flat list of form names and values taken from the Item or user fields, then hands both to post,
 * which starts one NetworkAsyncTask per call. Answers come back only through the listener passed
 * in; no method returns a result. Nothing is cached between calls, and API is the only shared
 * value.
 */
package com.talberen.mcpecenter.seeds.Service.Implement;

import android.app.Activity;

import co.pamobile.pacore.Listener.NetworkAsyncListener;

import com.talberen.mcpecenter.seeds.Network.Models.Item;
import com.talberen.mcpecenter.seeds.Process.NetworkAsyncTask;
import com.talberen.mcpecenter.seeds.Service.Interface.IItemService;

import java.util.HashMap;
import java.util.Map;

/**
 * Each call is one POST; the raw answer goes to the listener's OnSuccess, a failure to OnError.
 */
public class ItemService implements IItemService {
    /**
     * Base ending in a slash; every endpoint except LoadMoreItem's is appended to it as
     * controller/method, e.g. API + "item/buy_item".
     */
    static final String API = "https://server.example/mine-craft-sv/index.php/";

    @Override
    public void BuyItem(Activity activity, String user_id, Item item, NetworkAsyncListener networkAsyncListener) {
        post(activity, API + "item/buy_item", networkAsyncListener, "user_id", user_id, "item_id", item.getItemId());
    }

    @Override
    public void LoadItemComment(Activity activity, Item item, NetworkAsyncListener networkAsyncListener) {
        post(activity, API + "item/get_item_comment", networkAsyncListener, "item_id", item.getItemId());
    }

    @Override
    public void Comment(Activity activity, Item item, String user_name, String comment_text, NetworkAsyncListener networkAsyncListener) {
        // Arguments alternate name then value, so their order here decides which form field each
        // value is sent under.
        post(activity, API + "item/create_item_comment", networkAsyncListener,
                "item_id", item.getItemId(), "user_name", user_name, "comment_message", comment_text);
    }

    @Override
    public void Install() {
    }

    @Override
    public void GetItemUnlocked(Activity activity, String user_id, NetworkAsyncListener networkAsyncListener) {
        post(activity, API + "item/get_item_unlocked", networkAsyncListener, "user_id", user_id);
    }

    @Override
    public void LoadMoreItem(Activity activity, Item item, NetworkAsyncListener networkAsyncListener) {
        // Uses its own full URL instead of API, so changing API does not move this request;
        // limit_amount goes as the string "0".
        post(activity, "https://seeds-server.example/mine-craft-sv/index.php/general/get_item_by_type", networkAsyncListener,
                "type_id", item.getTypeId(), "limit_amount", "0");
    }

    @Override
    public void LoadSuggestItem(Activity activity, Item item, NetworkAsyncListener networkAsyncListener) {
        // limit_count is sent as the string "5", like every value here, since the parameters are a
        // Map<String, String>.
        post(activity, API + "MainHome/get_hot_item_by_category", networkAsyncListener,
                "item_type", item.getTypeId(), "category_id", item.getCategoryId(), "limit_count", "5");
    }

    @Override
    public void SetDownloadCount(Activity activity, Item item, NetworkAsyncListener networkAsyncListener) {
        post(activity, API + "item/set_download_count", networkAsyncListener, "item_id", item.getItemId());
    }

    /**
     * keyValues alternate name, value.
     */
    private void post(Activity activity, String url, NetworkAsyncListener listener, String... keyValues) {
        // The anonymous task captures url, listener and keyValues, and execute starts it from
        // inside post.
        new NetworkAsyncTask(activity) {
            @Override
            public void Response(String response) {
                // The response string is passed on unparsed, so any decoding is up to the
                // listener.
                listener.OnSuccess(response);
            }

            @Override
            public void ErrorResponse(String message) {
                listener.OnError(message);
            }

            @Override
            public Map<String, String> getListParams() {
                Map<String, String> params = new HashMap<>();
                // Walks the pairs: ("item_id", "7", "user_name", "x") gives {item_id=7,
                // user_name=x}. An odd count throws ArrayIndexOutOfBoundsException at the last
                // name, and a repeated name keeps its later value.
                for (int i = 0; i < keyValues.length; i += 2) {
                    params.put(keyValues[i], keyValues[i + 1]);
                }
                return params;
            }

            @Override
            public String getAPI_URL() {
                return url;
            }
        }.execute();
    }
}
