/*
 * Follows the item detail screen through navigation from the home screen and back again. It opens
 * a free seed with a video from the Adventure tiles and checks its texts, its two slides and its
 * install bar. It then opens a priced suggestion, which must show the premium panel and one slide.
 * Back must return to the first detail instance, and that detail's More button must list the
 * category's hot seeds. holderAt scrolls a list so the needed row is bound before the test clicks
 * it.
 */
package com.talberen.mcpecenter.seeds.Features.ItemDetail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talberen.mcpecenter.seeds.AppTestBase;
import com.talberen.mcpecenter.seeds.Features.Detail.Adapter.SuggestAdapter;
import com.talberen.mcpecenter.seeds.Features.Home.MainActivity;
import com.talberen.mcpecenter.seeds.Features.HomePage.FragmentHome;
import com.talberen.mcpecenter.seeds.Features.HomePage.DataList.GroupViewHolder;
import com.talberen.mcpecenter.seeds.Features.HomePage.DataList.ModGroup;
import com.talberen.mcpecenter.seeds.Features.ListItem.FragmentListItem;
import com.talberen.mcpecenter.seeds.Network.Models.Item;
import com.talberen.mcpecenter.seeds.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Item detail: a home tile or a suggestion opens it; slides, Info tab, install bar or premium panel. */
public class FragmentItemDetailTest extends AppTestBase {

    @Test
    public void homeTileAndSuggestionOpenTheDetailWithInstallBarOrPremiumPanel() throws Exception {
        MainActivity activity = startApp();
        // isPremium is cleared after start so that priced items show the locked panel.
        MainActivity.isPremium = false;
        View decor = activity.getWindow().getDecorView();
        // The "Lost Temple Valley" tile of the Adventure group: free, with a video.
        List<Object> adventure = ((ModGroup) FragmentHome.groupAdapter.getDataSource().get(0)).getListSingleItem();
        int index = -1;
        for (int i = 0; i < adventure.size(); i++) {
            // If the name is absent, index stays -1 and holderAt returns no holder. If the name
            // appears twice, the last match wins.
            if (((Item) adventure.get(i)).getItemName().equals("Lost Temple Valley")) index = i;
        }
        RecyclerView groups = content(activity).getView().findViewById(R.id.recyclerView);
        RecyclerView tiles = ((GroupViewHolder) groups.findViewHolderForAdapterPosition(0)).recyclerView;
        click(holderAt(tiles, index).itemView);

        FragmentItemDetail detail = (FragmentItemDetail) content(activity);
        Item item = detail.currentItem;
        assertEquals("Lost Temple Valley", item.getItemName());
        // The detail texts fill in after loading, so the test polls for the author line first.
        waitFor(() -> findText(decor, "Author: " + item.getAuthorName()) != null);
        assertNotNull(findText(decor, "Version: " + item.getVersion()));
        assertNotNull(findText(decor, item.getWhatsNew()));
        assertNotNull(findText(decor, item.getDescription()));
        // Video thumbnail and image.
        assertEquals(2, detail.itemDetailView.presentationViewPager.getAdapter().getCount());
        // A free item shows the install bar and hides the premium panel.
        assertEquals(View.VISIBLE, detail.itemDetailView.lnInstall.getVisibility());
        assertEquals(View.GONE, detail.itemDetailView.fr_Premium.getVisibility());

        // Suggestions are the category's hot seeds; a priced one opens with the premium panel.
        RecyclerView suggestions = activity.findViewById(R.id.rcSuggest);
        waitFor(() -> suggestions.getAdapter().getItemCount() > 0);
        List<Object> suggested = ((SuggestAdapter) suggestions.getAdapter()).getDataSource();
        int priced = -1;
        for (int i = 0; i < suggested.size(); i++) {
            // Every suggestion must be in the item's category. priced ends up as the last
            // suggestion with a price above 0.
            assertEquals(item.getCategoryId(), ((Item) suggested.get(i)).getCategoryId());
            if (((Item) suggested.get(i)).getPrice() > 0) priced = i;
        }
        click(holderAt(suggestions, priced).itemView);
        FragmentItemDetail premium = (FragmentItemDetail) content(activity);
        assertEquals(suggested.get(priced), premium.currentItem);
        assertEquals(View.VISIBLE, premium.itemDetailView.fr_Premium.getVisibility());
        assertEquals(View.GONE, premium.itemDetailView.lnInstall.getVisibility());
        // The priced item has only one slide, unlike the two of the item with a video.
        assertEquals(1, premium.itemDetailView.presentationViewPager.getAdapter().getCount());

        // Back returns to the earlier detail, which shows its item again.
        back(activity);
        // Back must restore the same fragment instance, not a rebuilt copy.
        assertEquals(detail, content(activity));
        waitFor(() -> findText(decor, "Author: " + item.getAuthorName()) != null);
        assertEquals(View.VISIBLE, detail.itemDetailView.lnInstall.getVisibility());

        // More lists the hot seeds of the item's category.
        waitFor(() -> activity.findViewById(R.id.btn_more) != null);
        click(activity.findViewById(R.id.btn_more));
        FragmentListItem list = (FragmentListItem) content(activity);
        waitFor(() -> list.totalItems != null);
        // More must list more than the five seeds a home group shows.
        assertTrue(list.totalItems.size() > 5);
        for (Item seed : list.totalItems) assertEquals(item.getCategoryId(), seed.getCategoryId());
        back(activity);
        assertEquals(detail, content(activity));
    }

    /**
     * Scrolls to the position and idles 100 ms so the row is bound. The result is null for a
     * position the list cannot show, such as -1.
     */
    private static RecyclerView.ViewHolder holderAt(RecyclerView list, int position) {
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return list.findViewHolderForAdapterPosition(position);
    }
}
