/*
 * Tests the search results screen two ways: through the toolbar's SearchView, and by committing a
 * SearchResultFragment with a keyword set directly. The keyword island matches three seeds, which
 * the spinners then reorder, narrow by category and limit to favourites. names reads the adapter's
 * current data source, so each waitFor sees the latest list. The first test also checks that going
 * back from an opened row returns to the same fragment with one back-stack listener. It then
 * checks that an offline search ends in a failure toast with the progress bar hidden.
 */
package com.talberen.mcpecenter.seeds.Features.Search;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.talberen.mcpecenter.seeds.AppTestBase;
import com.talberen.mcpecenter.seeds.Features.Home.MainActivity;
import com.talberen.mcpecenter.seeds.Network.Models.Item;
import com.talberen.mcpecenter.seeds.R;
import com.talberen.mcpecenter.seeds.Utils.SharedPreference;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class SearchResultFragmentTest extends AppTestBase {
    /**
     * The three seed names that match island; the expected orders below are built from them.
     */
    static final String STRANDED = "Stranded Island", FLOATING = "Floating Islands Biome", MUSHROOM = "Mushroom Island Base";

    @Test
    public void toolbarSearchListsTheMatchingSeeds() throws Exception {
        MainActivity activity = startApp();
        MenuItem search = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search);
        search.expandActionView();
        ((SearchView) search.getActionView()).setQuery("island", true);
        settle(100);
        SearchResultFragment result = (SearchResultFragment) content(activity);
        // items stays null until the search answer arrives, so a non-null value marks the load as
        // done.
        waitFor(() -> result.items != null);
        assertEquals("Results: 3", result.searchResultView.txtResultCount.getText().toString());
        assertEquals(3, names(result).size());
        settle(100);
        assertTrue(texts(activity).contains(STRANDED));

        // Finds the title text, then walks up its parents to the first one with a click listener,
        // which is the clickable row.
        View row = findText(activity.getWindow().getDecorView(), STRANDED);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        click(row);
        back(activity);
        assertSame(result, content(activity));
        // One listener after going back shows that the return did not register a second back-stack
        // listener.
        assertEquals(1, backStackListeners(activity));

        // Without network the search stops its progress bar and says it failed.
        offline(() -> {
            search.expandActionView();
            ((SearchView) search.getActionView()).setQuery("temple", true);
            settle(100);
            // The new query replaces the content with another SearchResultFragment, so it is
            // fetched again instead of reusing result.
            SearchResultFragment failed = (SearchResultFragment) content(activity);
            waitFor(() -> "Search failed !!".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(View.GONE, failed.searchResultView.progress_bar.getVisibility());
        });
    }

    @Test
    public void spinnersFilterByCategorySortNewestOrHottestAndShowFavourites() throws Exception {
        MainActivity activity = startApp();
        SearchResultFragment result = new SearchResultFragment();
        result.setSearchKeyword("island");
        // The keyword is set before the commit, so the fragment enters the screen already holding
        // it, without the toolbar.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.content, result).commit();
        waitFor(() -> result.items != null);
        SearchResultView view = result.searchResultView;

        // Filter positions 1 and 0 list the same three seeds in opposite orders.
        view.spFilter.setSelection(1);
        waitFor(() -> names(result).equals(list(STRANDED, FLOATING, MUSHROOM)));
        view.spFilter.setSelection(0);
        waitFor(() -> names(result).equals(list(MUSHROOM, FLOATING, STRANDED)));
        view.spCategory.setSelection(2); // Creation, category_id 2
        waitFor(() -> names(result).equals(list(MUSHROOM)));
        assertEquals("Results: 1", view.txtResultCount.getText().toString());
        // Category spinner positions follow this list: 2 is Creation, 3 Custom Terrain and 4
        // Survival, each matching exactly one of the three seeds.
        assertEquals(list("All types", "Adventure", "Creation", "Custom Terrain", "Survival"), result.arrCategory);
        view.spCategory.setSelection(3);
        waitFor(() -> names(result).equals(list(FLOATING)));
        view.spCategory.setSelection(4);
        waitFor(() -> names(result).equals(list(STRANDED)));
        assertEquals("Results: 1", view.txtResultCount.getText().toString());
        view.spCategory.setSelection(0);
        waitFor(() -> names(result).size() == 3);

        // Marks every result except Stranded Island as a favourite, so filter position 2 must keep
        // only the other two, with a count of 2.
        SharedPreference preference = new SharedPreference();
        for (Item item : result.items) {
            if (!item.getItemName().equals(STRANDED)) preference.addFavorite(activity, item);
        }
        view.spFilter.setSelection(2);
        waitFor(() -> names(result).equals(list(FLOATING, MUSHROOM)));
        assertEquals("Results: 2", view.txtResultCount.getText().toString());
    }

    /**
     * A fixed-size list over the arguments; List.equals compares it element by element with the
     * ArrayList from names.
     */
    private static List<String> list(String... names) {
        return java.util.Arrays.asList(names);
    }

    /**
     * Maps the adapter's current rows to their item names, casting each row to Item.
     */
    private static List<String> names(SearchResultFragment result) {
        List<String> names = new ArrayList<>();
        for (Object item : result.searchResultAdapter.getDataSource()) names.add(((Item) item).getItemName());
        return names;
    }
}
