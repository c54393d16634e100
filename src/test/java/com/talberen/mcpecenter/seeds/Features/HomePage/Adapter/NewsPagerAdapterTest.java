/*
 * Checks that the news pager builds one page per news item and that tapping a page opens that
 * item's detail with its content loaded into a WebView. The test builds the pager by hand inside
 * the running activity rather than finding it on the home screen. This keeps the item list and the
 * page size under the test's control.
 */
package com.talberen.mcpecenter.seeds.Features.HomePage.Adapter;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.talberen.mcpecenter.seeds.AppTestBase;
import com.talberen.mcpecenter.seeds.Features.Home.MainActivity;
import com.talberen.mcpecenter.seeds.Features.News.NewsDetailFragment;
import com.talberen.mcpecenter.seeds.Network.Models.NewsItem;
import com.talberen.mcpecenter.seeds.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NewsPagerAdapterTest extends AppTestBase {
    @Test
    public void onePagePerNewsItemAndATapOpensItsDetail() throws Exception {
        MainActivity activity = startApp();
        // Gson's lenient reader accepts the unquoted keys and single quotes. The second item has
        // no content id and no thumbnail, so the adapter must build a page from partial data.
        NewsItem[] news = new Gson().fromJson("[{news_id:'3',news_content_id:'103',news_title:'How to install add-ons',"
                + "news_thumb_url:'https://img.example/mine-craft-sv/images/news3.png'},"
                + "{news_id:'4',news_title:'Texture pack of the week'}]", NewsItem[].class);
        ViewPager pager = new ViewPager(activity);
        pager.setId(View.generateViewId());
        // The pager is attached with a fixed 400 by 300 size so that it can lay out and create its
        // pages.
        activity.addContentView(pager, new FrameLayout.LayoutParams(400, 300));
        pager.setAdapter(new NewsPagerAdapter(activity, new ArrayList<>(Arrays.asList(news))));
        settle(100);
        // With two items and ViewPager's default offscreen limit of one, both pages are created.
        // The child count therefore equals the item count.
        assertEquals(2, pager.getChildCount());
        View first = pager.getChildAt(0);
        assertEquals("How to install add-ons", ((TextView) first.findViewById(R.id.txtTitNews)).getText().toString());

        click(first);
        // After the tap, the shown screen is expected to be the news detail. The cast fails the
        // test if it is anything else.
        NewsDetailFragment detail = (NewsDetailFragment) content(activity);
        ShadowWebView web = shadowOf((WebView) detail.getView().findViewById(R.id.webView));
        // The detail loads its HTML after the tap has returned, so the test polls until the
        // WebView has received data.
        waitFor(() -> web.getLastLoadData() != null);
        assertTrue(web.getLastLoadData().data.startsWith("<h2>Installing add-ons</h2>"));
    }
}
