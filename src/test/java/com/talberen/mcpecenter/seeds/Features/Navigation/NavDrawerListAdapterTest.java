package com.talberen.mcpecenter.seeds.Features.Navigation;

import android.widget.ListView;

import com.google.firebase.auth.FirebaseAuth;
import com.talberen.mcpecenter.seeds.AppTestBase;
import com.talberen.mcpecenter.seeds.DependencyInjection.MineCraftApp;
import com.talberen.mcpecenter.seeds.Features.Home.MainActivity;
import com.talberen.mcpecenter.seeds.Features.Login.LoginActivityTest;
import com.talberen.mcpecenter.seeds.Model.Const;
import com.talberen.mcpecenter.seeds.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class NavDrawerListAdapterTest extends AppTestBase {
    @Test
    public void signOutRowClearsUnlocksAndPremiumAndShowsSignInAgain() throws Exception {
        FirebaseAuth.getInstance().signInLocalAccount("Sam Signed");
        MainActivity activity = startApp();
        ListView drawer = activity.findViewById(R.id.left_drawer);
        assertEquals("Sign out (Sam Signed)", drawer.getAdapter().getItem(9));
        Const.unlocked_items.add("5");
        MainActivity.isPremium = true;
        LoginActivityTest.Events events = new LoginActivityTest.Events();
        ((MineCraftApp) activity.getApplication()).getBus().register(events);

        drawer.performItemClick(null, 9, 9);
        ShadowLooper.idleMainLooper();
        assertTrue(Const.unlocked_items.isEmpty());
        assertFalse(MainActivity.isPremium);
        assertTrue(events.posted.contains("removeAds"));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals("Sign in", drawer.getAdapter().getItem(9));
    }
}
