package com.talberen.mcpecenter.seeds;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.talberen.mcpecenter.seeds.Features.Home.MainActivity;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import server.BackendServer;

/** Base of the app's tests: the backend stand-in runs, MainActivity starts as the launcher does, the looper is idled. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    @BeforeClass
    public static void startBackend() {
        BackendServer.ensureStarted();
    }

    /** Starts MainActivity and waits until the home groups hold the backend's seeds. */
    protected MainActivity startApp() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> findText(activity.getWindow().getDecorView(), "Popular Adventure Seeds") != null
                && texts(activity).contains("Skyblock Start"));
        return activity;
    }

    /** Idles the main looper until the condition holds; fails after 10 s. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        if (!ScreenDump.idleUntil(condition, 10000)) throw new AssertionError("condition not reached");
    }

    /** Lets answers already on their way arrive (the looper runs for the given time). */
    protected static void settle(long millis) throws InterruptedException {
        ScreenDump.idleUntil(() -> false, millis);
    }

    protected static Fragment content(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    protected static java.util.List<String> texts(android.app.Activity activity) {
        return ScreenDump.texts(activity.getWindow().getDecorView());
    }

    /** The first shown TextView under root whose text equals the given one, or null. */
    protected static TextView findText(View root, String text) {
        if (!root.isShown()) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The toolbar's back arrow. */
    protected static void back(MainActivity activity) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) click(toolbar.getChildAt(i));
        }
    }

    /** How many back-stack listeners the activity's fragments hold registered. */
    protected static int backStackListeners(MainActivity activity) {
        return ReflectionHelpers.<java.util.List<?>>getField(activity.getSupportFragmentManager(), "mBackStackChangeListeners").size();
    }

    protected interface Steps {
        void run() throws Exception;
    }

    /** Runs the steps with no network: every HTTPS connection fails, as the backend is out of reach. */
    protected static void offline(Steps steps) throws Exception {
        SSLSocketFactory online = HttpsURLConnection.getDefaultSSLSocketFactory();
        SSLContext trustsNoOne = SSLContext.getInstance("TLS");
        trustsNoOne.init(null, new TrustManager[0], null);
        HttpsURLConnection.setDefaultSSLSocketFactory(trustsNoOne.getSocketFactory());
        try {
            steps.run();
        } finally {
            HttpsURLConnection.setDefaultSSLSocketFactory(online);
        }
    }

    /** Clicks and idles (ButterKnife's click guard is released by the looper). */
    protected static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }
}
