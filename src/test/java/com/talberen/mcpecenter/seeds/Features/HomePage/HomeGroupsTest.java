/*
 * Drives the app's start screen, the home groups, a group's More list, the rate prompt and the
 * version check through a real MainActivity under Robolectric. The rate test counts app opens
 * through the same SharedPreference store the activity writes, reading it after each open.
 * openAndFind builds and stops a fresh activity for each open. It then searches only the dialogs
 * shown since that open began, so prompts left over from earlier opens are not counted.
 */
package com.talberen.mcpecenter.seeds.Features.HomePage;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.talberen.mcpecenter.seeds.AppTestBase;
import com.talberen.mcpecenter.seeds.Features.Home.MainActivity;
import com.talberen.mcpecenter.seeds.Features.HomePage.DataList.GroupViewHolder;
import com.talberen.mcpecenter.seeds.Features.HomePage.DataList.ModGroup;
import com.talberen.mcpecenter.seeds.Features.HomePage.DataList.ModViewHolder;
import com.talberen.mcpecenter.seeds.Features.ListItem.FragmentListItem;
import com.talberen.mcpecenter.seeds.Network.Models.Item;
import com.talberen.mcpecenter.seeds.R;
import com.talberen.mcpecenter.seeds.Utils.SharedPreference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start, home groups and a group's "More"; the rate prompt counter and the version check. */
public class HomeGroupsTest extends AppTestBase {
    /**
     * This is the application context, so preferences and the package manager seen here are the
     * same ones the activity uses.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void startShowsToolbarDrawerAndHome() throws Exception {
        MainActivity activity = startApp();
        assertTrue(content(activity) instanceof FragmentHome);
        assertEquals("Seeds for MCPE", activity.getSupportActionBar().getTitle());
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        assertFalse(drawer.isDrawerVisible(GravityCompat.START));
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // Clicks every ImageButton in the toolbar, which includes the navigation toggle that
            // opens the drawer.
            if (toolbar.getChildAt(i) instanceof ImageButton) click(toolbar.getChildAt(i));
        }
        // The drawer slides in as it is drawn (DrawerLayout.computeScroll).
        for (int i = 0; i < 20; i++) {
            // Twenty steps of 50 ms advance about one second of animation time.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        ListView rows = activity.findViewById(R.id.left_drawer);
        // Nine screens and the sign-in row.
        assertEquals(10, rows.getAdapter().getCount());
        // Row 0 is something other than a screen name, so the first screen title sits at index 1.
        assertEquals("All Seeds", rows.getAdapter().getItem(1));
    }

    @Test
    public void popularGroupsHoldTheHotSeedsOfTheirCategory() throws Exception {
        MainActivity activity = startApp();
        // The group list is read from FragmentHome's static adapter, which the started home
        // fragment has filled.
        List<Object> groups = FragmentHome.groupAdapter.getDataSource();
        assertEquals(4, groups.size());
        // Each group's seeds load after start, so the test waits until every group holds at least
        // one seed.
        waitFor(() -> groups.stream().noneMatch(g -> ((ModGroup) g).getListSingleItem().isEmpty()));
        for (Object g : groups) {
            List<Object> items = ((ModGroup) g).getListSingleItem();
            assertTrue(items.size() <= 5);
            // Download counts must be non-increasing within a group. Starting from Long.MAX_VALUE
            // lets the first item pass; counts such as 900, 900, 450 would pass, and 450, 900
            // would fail.
            long last = Long.MAX_VALUE;
            for (Object o : items) {
                Item item = (Item) o;
                assertEquals("6", item.getTypeId());
                assertEquals(String.valueOf(((ModGroup) g).getModTypeId()), item.getCategoryId());
                assertTrue(Long.parseLong(item.getDownloadCount()) <= last);
                last = Long.parseLong(item.getDownloadCount());
            }
        }
        RecyclerView list = ((FragmentHome) content(activity)).homeView.recyclerView;
        GroupViewHolder first = (GroupViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals(View.VISIBLE, first.groupBanner.getVisibility());
        // Only the first group shows its banner.
        assertEquals(View.GONE, ((GroupViewHolder) list.findViewHolderForAdapterPosition(1)).groupBanner.getVisibility());
        // Every tile of the first group: name, download count and the premium badge of priced seeds.
        List<Object> items = ((ModGroup) groups.get(0)).getListSingleItem();
        boolean sawPriced = false;
        for (int i = 0; i < items.size(); i++) {
            // A tile outside the visible part of the list has no holder. Scrolling to it and
            // idling makes the list bind it before the lookup.
            first.recyclerView.scrollToPosition(i);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            ModViewHolder tile = (ModViewHolder) first.recyclerView.findViewHolderForAdapterPosition(i);
            Item item = (Item) items.get(i);
            assertEquals(item.getItemName(), tile.modTitle.getText().toString());
            assertEquals(item.getDownloadCount(), tile.downloadCount.getText().toString());
            // The premium badge must be visible exactly when the seed has a non-zero price.
            assertEquals(item.getPrice() != 0, tile.itemView.findViewById(R.id.item_premium).getVisibility() == View.VISIBLE);
            sawPriced |= item.getPrice() != 0;
        }
        // This requires at least one priced seed, so the visible-badge branch is actually checked.
        assertTrue(sawPriced);
    }

    @Test
    public void groupMoreListsThatCategorysHotSeeds() throws Exception {
        MainActivity activity = startApp();
        RecyclerView list = ((FragmentHome) content(activity)).homeView.recyclerView;
        // Clicks More on the first group, which is the Adventure group.
        click(((GroupViewHolder) list.findViewHolderForAdapterPosition(0)).btnMore);
        FragmentListItem fragment = (FragmentListItem) content(activity);
        // The list fragment fills totalItems asynchronously, so the test polls until it is set.
        waitFor(() -> fragment.totalItems != null);
        // Category 1 (Adventure) holds six seeds; the list asks for all of them (limit 0).
        assertEquals(6, fragment.totalItems.size());
        for (Item item : fragment.totalItems) assertEquals("1", item.getCategoryId());
        assertEquals(6, fragment.listCurrentItems.size());
        // The first loaded seed's name must be drawn somewhere in the window.
        assertNotNull(findText(activity.getWindow().getDecorView(), fragment.listCurrentItems.get(0).getItemName()));

        // Back on the home, only its listener is left: the list's and the earlier home view's went with their views.
        back(activity);
        assertTrue(content(activity) instanceof FragmentHome);
        // Exactly one back-stack listener may remain. A larger count would mean a screen's
        // listener outlived its view.
        assertEquals(1, backStackListeners(activity));
    }

    @Test
    public void rateIsAskedWhenThreeOpensAreCountedAndLaterCountsAgain() {
        // The test reads and writes the same stored open counter that MainActivity updates.
        SharedPreference preference = new SharedPreference();
        for (int open = 1; open <= 3; open++) {
            // Each of the first three opens adds one to the counter and shows no prompt.
            assertNull(openAndFind("Rate this app"));
            assertEquals(open, preference.getNum(context));
        }
        // The fourth open brings the counter to 4 and shows the prompt.
        Dialog rate = openAndFind("Rate this app");
        assertEquals(4, preference.getNum(context));
        // Declining sets the counter back to 1, so the next open counts 2 without a prompt and the
        // cycle starts again.
        click(((AlertDialog) rate).getButton(AlertDialog.BUTTON_NEGATIVE));
        assertEquals(1, preference.getNum(context));
        assertNull(openAndFind("Rate this app"));
        assertEquals(2, preference.getNum(context));
        // 4 stays after the store was opened: no more prompts.
        preference.saveNum(context, 4);
        assertNull(openAndFind("Rate this app"));
        assertEquals(4, preference.getNum(context));
    }

    @Test
    public void updateIsOfferedOnlyWhenTheInstalledVersionIsOlder() {
        // With the installed version unchanged, no update dialog appears.
        assertNull(openAndFind("New version available"));
        // The shadow package manager's mutable info lets the test lower the installed version.
        PackageInfo info = shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName());
        info.versionCode = 20;
        // Both the int field and the long version code are set, so either read returns 20.
        info.setLongVersionCode(20);
        assertNotNull(openAndFind("New version available"));
    }

    /** Opens MainActivity (then closes it) and returns a dialog it showed with the given text, or null. */
    private static Dialog openAndFind(String text) {
        // The number of dialogs shown so far is taken first, so dialogs from earlier opens are
        // skipped.
        int before = ShadowDialog.getShownDialogs().size();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Idling runs the work the activity posted during setup, which is where its dialogs are
        // shown.
        ShadowLooper.idleMainLooper();
        Dialog found = shownDialog(before, text);
        // The activity is paused and stopped before returning, but it is not destroyed.
        controller.pause().stop();
        return found;
    }

    /** A dialog shown after the first `from` ones whose window shows the given text, or null. */
    private static Dialog shownDialog(int from, String text) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = from; i < dialogs.size(); i++) {
            // isShowing skips dialogs that were shown but have since been dismissed.
            if (dialogs.get(i).isShowing() && findText(dialogs.get(i).getWindow().getDecorView(), text) != null) {
                return dialogs.get(i);
            }
        }
        return null;
    }
}
