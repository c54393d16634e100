package com.talberen.mcpecenter.seeds;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.talberen.mcpecenter.seeds.Features.HomePage.FragmentHome;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import co.pamobile.pacore.View.GroupRecycler.GroupItem;
import server.BackendServer;

/**
 * The start: the host's part only. Starts the backend stand-in, boots the app's launcher activity under Robolectric,
 * lets the home requests finish, prints the visible texts and writes target/screenshots/launch.png.
 * Not matched by surefire's default includes: mvn -q test -Dtest=LaunchMain
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1400dp") // a tall screen, so all four home groups show
public class LaunchMain {
    @Test
    public void main() throws Exception {
        BackendServer.ensureStarted();
        Context ctx = RuntimeEnvironment.getApplication();
        Intent launch = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        Class<? extends Activity> activityClass =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(activityClass, launch).setup().get();
        // the four home groups are filled by the backend's answers; then the images get a moment to draw
        ScreenDump.idleUntil(() -> FragmentHome.groupAdapter != null && FragmentHome.groupAdapter.getDataSource().stream()
                .noneMatch(group -> ((GroupItem) group).getListSingleItem().isEmpty()), 10000);
        ScreenDump.idleUntil(() -> false, 1000);
        System.out.println("launched " + activityClass.getName());
        for (String text : ScreenDump.texts(activity.getWindow().getDecorView())) System.out.println("  " + text);
        System.out.println("screenshot " + ScreenDump.png(activity, "target/screenshots/launch.png"));
    }
}
