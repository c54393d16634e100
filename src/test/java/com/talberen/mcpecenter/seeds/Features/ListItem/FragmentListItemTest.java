/*
 * Exercises the seed list reached from the drawer's second row. The fragment keeps totalItems as
 * the backend answer, listCurrentItems as the rows shown, and listAfterFilter as rows waiting for
 * later pages. The spinner filter picks newest first (0), most downloads (1) or favourites only
 * (2). Each helper ends with a main-looper idle so that posted work, including the one-second page
 * append, is done before anything is asserted; favourites are read back through SharedPreference.
 */
package com.talberen.mcpecenter.seeds.Features.ListItem;

import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talberen.mcpecenter.seeds.AppTestBase;
import com.talberen.mcpecenter.seeds.Features.Home.MainActivity;
import com.talberen.mcpecenter.seeds.Features.ItemDetail.FragmentItemDetail;
import com.talberen.mcpecenter.seeds.Features.ListItem.DataList.ListItemViewHolder;
import com.talberen.mcpecenter.seeds.Network.Models.Item;
import com.talberen.mcpecenter.seeds.R;
import com.talberen.mcpecenter.seeds.Utils.SharedPreference;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The all-seeds list and favourites; the list's filters, sorting and paging by 10. */
public class FragmentListItemTest extends AppTestBase {

    @Test
    public void allSeedsFromTheDrawerComeNewestFirstInPagesOfTenAndRefresh() throws Exception {
        MainActivity activity = startApp();
        FragmentListItem list = openAllSeeds(activity);
        // All 24 answers carry type id "6", the type this list asks for.
        assertEquals(24, list.totalItems.size());
        for (Item item : list.totalItems) assertEquals("6", item.getTypeId());
        assertEquals(10, list.listItemView.recyclerView.getAdapter().getItemCount());
        List<String> times = queue(list).stream().map(Item::getCreateTime).collect(Collectors.toList());
        // queue() joins shown and queued rows, so the order check covers every item, not just the
        // first page; create times are compared as strings, descending.
        for (int i = 1; i < times.size(); i++) assertTrue(times.toString(), times.get(i - 1).compareTo(times.get(i)) >= 0);

        // Scrolling to the end appends the next page a second later: 10, 20, then the last 4.
        scrollToEnd(list);
        assertEquals(20, list.listCurrentItems.size());
        scrollToEnd(list);
        assertEquals(24, list.listCurrentItems.size());

        // Pull to refresh asks the backend again and starts over at the first page.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        List<Item> before = list.totalItems;
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(list.listItemView.swipeRefreshLayout)).onRefresh();
        // This compares references: the refresh sets a new totalItems list, so a changed reference
        // means the new answer has arrived.
        waitFor(() -> list.totalItems != before);
        // Paging starts over, so only the first 10 rows are shown again.
        assertEquals(10, list.listCurrentItems.size());

        // A row opens that item's detail.
        RecyclerView.ViewHolder row = row(list, 0);
        click(row.itemView);
        assertSame(list.listCurrentItems.get(0), ((FragmentItemDetail) content(activity)).currentItem);
        back(activity);
        assertSame(list, content(activity));
        // After going back there is still one back stack listener, so coming back to the list must
        // not add a second one.
        assertEquals(1, backStackListeners(activity));
    }

    @Test
    public void starStoresAFavouriteTheFavouritesFilterShowsAndASecondTapRemoves() throws Exception {
        MainActivity activity = startApp();
        FragmentListItem list = openAllSeeds(activity);
        Item first = list.listCurrentItems.get(0);
        Item second = list.listCurrentItems.get(1);
        // row() scrolls first because the recycler holds no view holder for a position it has not
        // bound.
        click(row(list, 0).item_favorite);
        click(row(list, 1).item_favorite);
        assertEquals(R.drawable.ic_star_checked, shadowOf(row(list, 0).item_favorite.getDrawable()).getCreatedFromResId());
        // Favourites are stored in tap order: first, then second.
        assertEquals(names(first, second), names(new SharedPreference().getFavorites(activity).toArray(new Item[0])));

        select(list, 2);
        // Filter 2 shows exactly the two stored favourites in that same order.
        assertEquals(names(first, second), names(list.listCurrentItems.toArray(new Item[0])));
        assertEquals(2, list.listItemView.recyclerView.getAdapter().getItemCount());

        // With the favourites filter on, row 0 is the first favourite, and a second tap on its
        // star removes it.
        click(row(list, 0).item_favorite);
        assertEquals(R.drawable.ic_star, shadowOf(row(list, 0).item_favorite.getDrawable()).getCreatedFromResId());
        assertEquals(names(second), names(new SharedPreference().getFavorites(activity).toArray(new Item[0])));
        // Switching to newest first and back to favourites makes the list read the stored
        // favourites again.
        select(list, 0);
        select(list, 2);
        assertEquals(names(second), names(list.listCurrentItems.toArray(new Item[0])));
    }

    @Test
    public void filtersSortByDownloadsOrShowOnlyFavouritesAndRestartPaging() throws Exception {
        MainActivity activity = startApp();
        FragmentListItem list = openAllSeeds(activity);
        scrollToEnd(list);
        // One scroll to the end appends the second page: 10 plus 10.
        assertEquals(20, list.listCurrentItems.size());

        select(list, 1);
        // Changing the filter restarts paging at the first 10 rows.
        assertEquals(10, list.listCurrentItems.size());
        List<Item> hottest = queue(list);
        assertEquals(24, hottest.size());
        for (int i = 1; i < hottest.size(); i++) {
            // Download counts are strings, so they are parsed before comparing, since text order
            // would put "9" above "10".
            assertTrue(Integer.parseInt(hottest.get(i - 1).getDownloadCount()) >= Integer.parseInt(hottest.get(i).getDownloadCount()));
        }

        // No favourites stored: the favourites filter shows nothing.
        assertNull(new SharedPreference().getFavorites(activity));
        select(list, 2);
        assertEquals(0, queue(list).size());
        assertEquals(0, list.listItemView.recyclerView.getAdapter().getItemCount());

    }

    private FragmentListItem openAllSeeds(MainActivity activity) throws InterruptedException {
        ListView rows = activity.findViewById(R.id.left_drawer);
        // Row 1 of the drawer opens the all-seeds list.
        rows.performItemClick(rows.getChildAt(1), 1, 1);
        ShadowLooper.idleMainLooper();
        FragmentListItem list = (FragmentListItem) content(activity);
        // totalItems stays null until the backend answers, so its first assignment marks the end
        // of loading.
        waitFor(() -> list.totalItems != null);
        // The extra 100 ms lets the first page be handed to the adapter.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return list;
    }

    /** Shown rows, then the ones still queued for later pages. */
    private static List<Item> queue(FragmentListItem list) {
        // A copy is made so that adding the queued rows does not change the fragment's own list.
        List<Item> all = new ArrayList<>(list.listCurrentItems);
        all.addAll(list.listAfterFilter);
        return all;
    }

    private static void scrollToEnd(FragmentListItem list) {
        // Scrolling to the last shown row starts the next load; the 100 ms idle lets the scroll
        // callback run and the one-second idle covers the delayed append. From 10 rows that gives
        // 20, then from 20 it gives 24.
        list.listItemView.recyclerView.scrollToPosition(list.listCurrentItems.size() - 1);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private static void select(FragmentListItem list, int filter) {
        // The spinner's selection callback is posted, so the short idle lets the filter apply
        // before the lists are read.
        list.listItemView.spFilter.setSelection(filter);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    private static ListItemViewHolder row(FragmentListItem list, int position) {
        list.listItemView.recyclerView.scrollToPosition(position);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // findViewHolderForAdapterPosition returns null for an unbound position, which is why the
        // scroll and idle come first.
        return (ListItemViewHolder) list.listItemView.recyclerView.findViewHolderForAdapterPosition(position);
    }

    private static List<String> names(Item... items) {
        List<String> names = new ArrayList<>();
        for (Item item : items) names.add(item.getItemName());
        return names;
    }
}
