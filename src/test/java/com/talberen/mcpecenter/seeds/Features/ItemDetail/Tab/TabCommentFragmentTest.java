/*
 * Drives the item comment tab inside the running app. A tab for one item is attached, and a
 * subscriber on the default EventBus records the value under "UPDATE_TITLE" from each HashMap
 * event, which is how the tab reports its comment count. Update strings are then posted on the
 * same bus to check which of them make the tab reload.
 */
package com.talberen.mcpecenter.seeds.Features.ItemDetail.Tab;

import com.google.gson.Gson;
import com.talberen.mcpecenter.seeds.AppTestBase;
import com.talberen.mcpecenter.seeds.Features.Home.MainActivity;
import com.talberen.mcpecenter.seeds.Network.Models.Item;
import com.talberen.mcpecenter.seeds.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class TabCommentFragmentTest extends AppTestBase {
    /**
     * Collects each reported count in arrival order, so the size of counts is the number of loads
     * the tab has done.
     */
    public static class Titles {
        public final List<Object> counts = new ArrayList<>();

        @Subscribe
        public void onTitle(HashMap<String, Object> event) {
            counts.add(event.get("UPDATE_TITLE"));
        }
    }

    @Test
    public void listsTheItemsCommentsPostsTheCountAndReloadsOnItsUpdate() throws Exception {
        MainActivity activity = startApp();
        TabCommentFragment tab = new TabCommentFragment();
        tab.currentItem = new Gson().fromJson("{item_id:'19',item_name:'Skyblock Start'}", Item.class);
        Titles titles = new Titles();
        EventBus.getDefault().register(titles);
        try {
            activity.getSupportFragmentManager().beginTransaction().add(R.id.content, tab).commit();
            waitFor(() -> titles.counts.size() == 1);
            // The backend holds two comments for item 19, so the first load reports 2 and fills
            // the adapter with two rows.
            assertEquals(2, titles.counts.get(0));
            assertEquals(2, tab.adapter.getItemCount());
            assertTrue(texts(activity).contains("Tip: expand with cobblestone."));

            // Only "Update Comment19" names this tab's item_id. The test expects exactly one more
            // title after both posts, and settle(300) gives a late extra reload time to show up
            // before the size is checked.
            EventBus.getDefault().post("Update Comment7");
            EventBus.getDefault().post("Update Comment19");
            waitFor(() -> titles.counts.size() == 2);
            settle(300);
            assertEquals(2, titles.counts.size());
        } finally {
            // Unregistering in finally keeps the default bus, which outlives the test, from
            // calling this collector in later tests.
            EventBus.getDefault().unregister(titles);
        }
    }
}
