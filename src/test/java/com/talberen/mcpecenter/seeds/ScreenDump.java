/*
 * Keeps three test chores apart from the tests. idleUntil drains the main looper repeatedly until
 * a condition holds or a deadline passes. texts walks the view tree depth first and keeps the text
 * of shown TextViews, each parent before its children. png draws the laid-out decor view into a
 * bitmap and saves it.
 */
package com.talberen.mcpecenter.seeds;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Test helper: runs the main looper until backend answers arrive, lists visible texts, draws the screen to a PNG. */
public final class ScreenDump {
    private ScreenDump() {}

    /** Idles the main looper (where the volley stand-in delivers answers) until the condition holds or the time is up. */
    public static boolean idleUntil(BooleanSupplier condition, long millis) throws InterruptedException {
        // The condition is checked after each drain, so one that is already true returns at once
        // even with a zero wait; past the deadline the method returns false rather than throwing.
        long end = System.currentTimeMillis() + millis;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            // Pauses 20 ms between polls instead of spinning.
            Thread.sleep(20);
        }
    }

    public static File png(Activity activity, String path) throws IOException {
        View root = activity.getWindow().getDecorView();
        // Uses the decor view's laid-out size; a width or height of zero makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File(path);
        // Creates the missing folders on the way to the file, so the path needs a parent
        // directory.
        out.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return out;
    }

    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // isShown is false if the view or any ancestor is not visible, so the walk skips hidden
        // views together with their whole subtrees.
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }
}
