/*
 * Drawer row 7 starts MoreAppsActivity. The test builds it from the captured intent and checks
 * that its grid lists 15 apps, none with this app's own package name. It then taps the first tile
 * and checks that the started intent carries a market details link for that app.
 */
package com.talberen.mcpecenter.seeds.Features.Loading.Activity;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talberen.mcpecenter.seeds.AppTestBase;
import com.talberen.mcpecenter.seeds.Features.Home.MainActivity;
import com.talberen.mcpecenter.seeds.Features.Loading.Adapter.MoreAppAdapter;
import com.talberen.mcpecenter.seeds.Features.Loading.Model.MoreAppItem;
import com.talberen.mcpecenter.seeds.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

public class MoreAppsActivityTest extends AppTestBase {
    @Test
    public void drawerMoreAppsShowsTheOtherAppsAndATapOpensTheStore() throws Exception {
        MainActivity activity = startApp();
        ((ListView) activity.findViewById(R.id.left_drawer)).performItemClick(null, 7, 7);
        ShadowLooper.idleMainLooper();
        // Robolectric only records the start, so the activity is built from the recorded intent.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        MoreAppsActivity more = Robolectric.buildActivity(MoreAppsActivity.class, intent).setup().get();
        RecyclerView grid = more.findViewById(R.id.rvMoreApp);
        MoreAppAdapter adapter = (MoreAppAdapter) grid.getAdapter();
        assertEquals(15, adapter.getItemCount());
        // The list must leave out the running app, so each entry's package is compared with
        // more.getPackageName().
        for (MoreAppItem item : adapter.getData()) assertNotEquals(more.getPackageName(), item.getPackageName());

        // The idle lets the RecyclerView lay out its children so that getChildAt(0) is not null.
        ShadowLooper.idleMainLooper();
        assertEquals("AddOns Maker", ((TextView) grid.getChildAt(0).findViewById(R.id.txt_name)).getText().toString());
        click(grid.getChildAt(0));
        assertEquals("market://details?id=co.pamobile.minecraft.addonsmaker",
                shadowOf(more).getNextStartedActivity().getDataString());
    }
}
