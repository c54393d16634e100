/*
 * Checks the news list opened from the drawer's row 2. Items are grouped under day headers, newest
 * first by default, and spinner position 1 reverses the order of the days. Tapping a row opens
 * NewsDetailFragment with its HTML in the web view and "Comments (0)" on its button, and back
 * returns to the same list fragment with one back stack listener. A second test calls
 * sortGroupByTime directly to check that grouping goes by parsed date rather than by header text.
 */
package com.talberen.mcpecenter.seeds.Features.News;

import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.talberen.mcpecenter.seeds.AppTestBase;
import com.talberen.mcpecenter.seeds.Features.Home.MainActivity;
import com.talberen.mcpecenter.seeds.Network.Models.NewsItem;
import com.talberen.mcpecenter.seeds.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import co.pamobile.pacore.View.GroupRecycler.GroupItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NewsFragmentTest extends AppTestBase {
    /**
     * The expected headers in default order, newest day first.
     */
    static final String[] DAYS = {"March 18, 2024", "March 17, 2024", "March 16, 2024", "March 15, 2024"};

    @Test
    public void drawerNewsGroupsByDayAndOpensDetailWithContentAndCommentCount() throws Exception {
        MainActivity activity = startApp();
        ListView drawer = activity.findViewById(R.id.left_drawer);
        drawer.performItemClick(null, 2, 2);
        ShadowLooper.idleMainLooper();
        NewsFragment news = (NewsFragment) content(activity);
        waitFor(() -> news.groupAdapter.getItemCount() > 0);
        assertEquals(Arrays.asList(DAYS), headers(news));
        assertTrue(texts(activity).contains(DAYS[0]));

        news.newsView.spFilter.setSelection(1);
        // Filter 1 lists the same days oldest first, so the first header turns to the last entry
        // of DAYS.
        waitFor(() -> headers(news).get(0).equals(DAYS[3]));
        assertEquals(Arrays.asList(DAYS[3], DAYS[2], DAYS[1], DAYS[0]), headers(news));

        View row = findText(activity.getWindow().getDecorView(), "Custom terrain seeds explained");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        click(row);
        NewsDetailFragment detail = (NewsDetailFragment) content(activity);
        waitFor(() -> detail.newsDetailView.btnComment.getText().toString().equals("Comments (0)")
                && shadowOf(detail.newsDetailView.webView).getLastLoadData() != null);
        // getLastLoadData records the last loadData call on the web view, so this checks the HTML
        // that was handed over.
        assertTrue(shadowOf(detail.newsDetailView.webView).getLastLoadData().data.startsWith("<h2>Custom terrain</h2>"));
        back(activity);
        assertSame(news, content(activity));
        assertEquals(1, backStackListeners(activity));
    }

    private static List<String> headers(NewsFragment news) {
        List<String> out = new ArrayList<>();
        // Each group in the adapter's data source is a GroupItem, and its header title is the day
        // label.
        for (Object group : news.groupAdapter.getDataSource()) out.add(((GroupItem) group).getHeaderTitle());
        return out;
    }

    /** Days regroup by date, not by text: month names and years out of alphabetical order. */
    @Test
    public void sortGroupByTimeGroupsByDayInBothOrders() throws Exception {
        MainActivity activity = startApp();
        NewsFragment news = new NewsFragment();
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.content, news).commitNow();
        // Five items, two of them (a at eight and d at midnight) on the same day, with month names
        // and years that sort differently as text than as dates.
        NewsItem[] items = new Gson().fromJson("[{news_title:a,news_create_at:'2024-04-01 08:00:00'},"
                + "{news_title:b,news_create_at:'2023-12-31 23:59:59'},{news_title:c,news_create_at:'2024-03-31 10:00:00'},"
                + "{news_title:d,news_create_at:'2024-04-01 00:00:00'},{news_title:e,news_create_at:'2024-01-02 12:00:00'}]",
                NewsItem[].class);
        news.sortGroupByTime(new ArrayList<>(Arrays.asList(items)), 0);
        // In order 0 the days run newest first, and a stays ahead of d although d is earlier that
        // day, so items keep their input order within a day.
        assertEquals("[April 01, 2024=[a, d], March 31, 2024=[c], January 02, 2024=[e], December 31, 2023=[b]]", groups(news));
        news.sortGroupByTime(new ArrayList<>(Arrays.asList(items)), 1);
        // Order 1 reverses only the days, putting the previous year's day first, while the same
        // day still lists a before d.
        assertEquals("[December 31, 2023=[b], January 02, 2024=[e], March 31, 2024=[c], April 01, 2024=[a, d]]", groups(news));
    }

    /**
     * Renders each group as "header=[titles]" so that a whole grouping is compared as one string.
     */
    private static String groups(NewsFragment news) {
        List<String> out = new ArrayList<>();
        for (Object o : news.groupAdapter.getDataSource()) {
            GroupItem group = (GroupItem) o;
            List<String> titles = new ArrayList<>();
            for (Object item : group.getListSingleItem()) titles.add(((NewsItem) item).getNewsTitle());
            out.add(group.getHeaderTitle() + "=" + titles);
        }
        return out.toString();
    }
}
