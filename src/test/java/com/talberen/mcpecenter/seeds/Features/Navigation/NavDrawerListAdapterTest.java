/*
 * Starts with a user already signed in through FirebaseAuth, so drawer row 9 reads "Sign out (Sam
 * Signed)". Clicking it must clear Const.unlocked_items, drop premium, post "removeAds" on the
 * app's bus, sign out of FirebaseAuth and relabel the row "Sign in". At the end, every intent
 * started for a result is drained to show that none used request code 1.
 */
package com.talberen.mcpecenter.seeds.Features.Navigation;

import android.widget.EditText;
import android.widget.ListView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.Gson;
import com.talberen.mcpecenter.seeds.AppTestBase;
import com.talberen.mcpecenter.seeds.DependencyInjection.MineCraftApp;
import com.talberen.mcpecenter.seeds.Features.Home.MainActivity;
import com.talberen.mcpecenter.seeds.Features.Login.LoginActivityTest;
import com.talberen.mcpecenter.seeds.Model.Const;
import com.talberen.mcpecenter.seeds.Network.Models.NewsItem;
import com.talberen.mcpecenter.seeds.R;
import com.talberen.mcpecenter.seeds.Service.Implement.GoNewsDetailService;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NavDrawerListAdapterTest extends AppTestBase {
    @Test
    public void signOutRowClearsUnlocksAndPremiumAndShowsSignInAgain() throws Exception {
        FirebaseAuth.getInstance().signInLocalAccount("Sam Signed");
        MainActivity activity = startApp();
        ListView drawer = activity.findViewById(R.id.left_drawer);
        assertEquals("Sign out (Sam Signed)", drawer.getAdapter().getItem(9));
        // A news comment sent first checks the auth state once more.
        NewsItem news = new Gson().fromJson("{news_id:'1',news_content_id:'101',news_title:'Update 1.20'}", NewsItem.class);
        new GoNewsDetailService().goNewsDetailItem(activity, news);
        settle(100);
        click(activity.findViewById(R.id.btnComment));
        ((EditText) activity.findViewById(R.id.edtComment)).setText("Signing off " + System.nanoTime());
        click(activity.findViewById(R.id.btnSendComment));
        settle(500);
        // Seeds the unlocked item and the premium flag that signing out is expected to clear.
        Const.unlocked_items.add("5");
        MainActivity.isPremium = true;
        // Reuses the Otto collector from LoginActivityTest to catch what the bus receives.
        LoginActivityTest.Events events = new LoginActivityTest.Events();
        ((MineCraftApp) activity.getApplication()).getBus().register(events);

        drawer.performItemClick(null, 9, 9);
        ShadowLooper.idleMainLooper();
        assertTrue(Const.unlocked_items.isEmpty());
        assertFalse(MainActivity.isPremium);
        assertTrue(events.posted.contains("removeAds"));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals("Sign in", drawer.getAdapter().getItem(9));
        // Nobody asked to sign in: no sign-in screen was started.
        ShadowActivity.IntentForResult started;
        // getNextStartedActivityForResult hands out recorded intents one at a time and returns
        // null once none are left, which ends the loop.
        while ((started = shadowOf(activity).getNextStartedActivityForResult()) != null) {
            assertNotEquals(1, started.requestCode);
        }
    }
}
