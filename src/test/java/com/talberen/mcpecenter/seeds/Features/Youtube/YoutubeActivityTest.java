/*
 * Parses an item with a video code from JSON and opens its detail screen through GoDetailAction.
 * The test then clicks the presentation slide that has a click listener. It checks that
 * YoutubeActivity is started, and that the activity, once built from that intent, loads the
 * YouTube embed address ending in the item's video_code into its WebView.
 */
package com.talberen.mcpecenter.seeds.Features.Youtube;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.talberen.mcpecenter.seeds.AppTestBase;
import com.talberen.mcpecenter.seeds.Features.Detail.GoDetailAction.GoDetailAction;
import com.talberen.mcpecenter.seeds.Features.Home.MainActivity;
import com.talberen.mcpecenter.seeds.Network.Models.Item;
import com.talberen.mcpecenter.seeds.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class YoutubeActivityTest extends AppTestBase {
    @Test
    public void videoSlideOpensYoutubeActivityPlayingTheItemsCode() throws Exception {
        MainActivity activity = startApp();
        // Gson's lenient reading accepts the single-quoted values and unquoted keys in this JSON.
        Item item = new Gson().fromJson("{item_id:'1',item_name:'Lost Temple Valley',type_id:'6',video_code:'kR4qz0W1mXc',"
                + "image_url:'https://img.example/mine-craft-sv/images/item1_image.png'}", Item.class);
        new GoDetailAction().goDetail(activity, item);
        settle(200);
        ViewGroup slides = activity.findViewById(R.id.presentViewpager);
        View videoSlide = null;
        // The video slide is taken to be the pager child with a click listener; if several have
        // one, the last wins, and if none does, videoSlide stays null.
        for (int i = 0; i < slides.getChildCount(); i++) {
            if (slides.getChildAt(i).hasOnClickListeners()) videoSlide = slides.getChildAt(i);
        }
        click(videoSlide);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(YoutubeActivity.class.getName(), intent.getComponent().getClassName());

        // Robolectric only records the start, so YoutubeActivity is built and set up from the
        // captured intent.
        YoutubeActivity youtube = Robolectric.buildActivity(YoutubeActivity.class, intent).setup().get();
        // The activity's view is expected to be a WebView placed as the first child of the content
        // frame.
        WebView web = (WebView) ((ViewGroup) youtube.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://www.youtube.com/embed/kR4qz0W1mXc", shadowOf(web).getLastLoadedUrl());
    }
}
