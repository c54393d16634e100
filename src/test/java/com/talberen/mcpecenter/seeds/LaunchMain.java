package com.talberen.mcpecenter.seeds;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import server.BackendServer;

/**
 * The start: the host's part only. Starts the backend stand-in, boots the app's launcher activity under Robolectric,
 * lets the home requests finish, prints the visible texts and writes target/screenshots/launch.png.
 * Not matched by surefire's default includes: mvn -q test -Dtest=LaunchMain
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchMain {
    @Test
    public void main() throws Exception {
        BackendServer.ensureStarted();
        Context ctx = RuntimeEnvironment.getApplication();
        Intent launch = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        Class<? extends Activity> activityClass =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(activityClass, launch).setup().get();
        ScreenDump.idleUntil(() -> false, 4000);
        System.out.println("launched " + activityClass.getName());
        for (String text : ScreenDump.texts(activity.getWindow().getDecorView())) System.out.println("  " + text);
        System.out.println("screenshot " + ScreenDump.png(activity, "target/screenshots/launch.png"));
    }
}
