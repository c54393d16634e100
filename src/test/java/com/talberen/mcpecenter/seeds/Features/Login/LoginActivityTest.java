/*
 * Signs in from the drawer's row 9 and checks what follows. The app's Otto bus gets "removeAds",
 * MainActivity.isPremium becomes true and premium state "1" is saved, then the wheel button spins.
 * signInThroughTheSignInScreen is shared with other tests: it takes the request the activity
 * started for a result, runs the sign-in screen, types a name, presses its button and hands the
 * result back. The static ORDER_ID and isPremium are reset in finally because they outlive the
 * test.
 */
package com.talberen.mcpecenter.seeds.Features.Login;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.firebase.ui.auth.StandInSignInActivity;
import com.squareup.otto.Subscribe;
import com.talberen.mcpecenter.seeds.AppTestBase;
import com.talberen.mcpecenter.seeds.DependencyInjection.MineCraftApp;
import com.talberen.mcpecenter.seeds.Features.Home.MainActivity;
import com.talberen.mcpecenter.seeds.Model.Const;
import com.talberen.mcpecenter.seeds.R;
import com.talberen.mcpecenter.seeds.Utils.SharedPreference;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AppTestBase {
    public static class Events {
        public final List<String> posted = new ArrayList<>();

        @Subscribe
        public void on(String event) {
            posted.add(event);
        }
    }

    @Test
    public void drawerSignInLogsInSavesPremiumAndTheWheelSpins() throws Exception {
        try {
            MainActivity.isPremium = false;
            // A premium purchase made before signing in leaves its order id here; do_login records it.
            Const.ORDER_ID = "GPA.login-" + System.nanoTime();
            MainActivity activity = startApp();
            Events events = new Events();
            ((MineCraftApp) activity.getApplication()).getBus().register(events);
            ((ListView) activity.findViewById(R.id.left_drawer)).performItemClick(null, 9, 9);
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                    shadowOf(activity).getNextStartedActivity()).setup().get();
            signInThroughTheSignInScreen(login, "Lena Login");
            // "removeAds" arrives only after sign-in has finished, so waiting on it orders the
            // premium checks after the login work.
            waitFor(() -> events.posted.contains("removeAds"));
            assertTrue(MainActivity.isPremium);
            assertEquals("1", new SharedPreference(activity).getPremiumState(activity));

            click(login.btnRotate);
            // The 7100 ms idle lets the spin animation run to its end before its final rotation is
            // read.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(7100));
            // The spin lands on one of seven steps of 45 degrees, turned counter-clockwise; for
            // example, rotation 3 leaves the image at -135.
            assertTrue(login.rotation >= 1 && login.rotation <= 7);
            assertEquals(login.rotation * -45f, login.imgRotate.getRotation(), 0);
        } finally {
            Const.ORDER_ID = "";
            MainActivity.isPremium = false;
        }
    }

    /** The auth check asks for the sign-in screen; it is filled in and its result handed back. */
    public static void signInThroughTheSignInScreen(Activity activity, String name) throws InterruptedException {
        // The short settle gives the auth check time to issue its start-for-result request before
        // that request is read.
        settle(100);
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        StandInSignInActivity screen = Robolectric.buildActivity(StandInSignInActivity.class, request).setup().get();
        // The screen's form is the first child of its content view: child 0 is the name field and
        // child 1 is the button that submits it.
        ViewGroup form = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText(name);
        click(form.getChildAt(1));
        // receiveResult delivers the screen's result code and intent to the caller's
        // onActivityResult, which is how the sign-in completes.
        shadowOf(activity).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }
}
