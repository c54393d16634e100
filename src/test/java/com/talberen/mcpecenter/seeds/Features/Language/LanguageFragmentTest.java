/*
 * Opens the language list from the drawer row at position 5 and picks its second entry. It checks
 * that the choice is stored in the default shared preferences under "language", that a restart
 * intent for MainActivity is issued, and that an activity built from that intent shows its drawer
 * in French. The default Locale is saved first and restored in finally because the switch may
 * change it for every later test in the process.
 */
package com.talberen.mcpecenter.seeds.Features.Language;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.ListView;

import com.talberen.mcpecenter.seeds.AppTestBase;
import com.talberen.mcpecenter.seeds.Features.Home.MainActivity;
import com.talberen.mcpecenter.seeds.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LanguageFragmentTest extends AppTestBase {
    @Test
    public void pickingALanguageStoresItAndRestartsMainInThatLocale() throws Exception {
        Locale before = Locale.getDefault();
        try {
            MainActivity activity = startApp();
            ((ListView) activity.findViewById(R.id.left_drawer)).performItemClick(null, 5, 5);
            // The drawer click only queues the fragment transaction, so the looper must run before
            // list_language can be found.
            ShadowLooper.idleMainLooper();
            ListView list = activity.findViewById(R.id.list_language);
            assertEquals(4, list.getAdapter().getCount());
            assertTrue(texts(activity).contains("Français"));

            // Position 1 in the four-row list is the French entry, which is stored as "fr".
            list.performItemClick(list.getChildAt(1), 1, 1);
            assertEquals("fr", PreferenceManager.getDefaultSharedPreferences(activity).getString("language", ""));
            Intent restart = shadowOf(activity).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
            // Robolectric records started activities without launching them, so the restart is
            // built from the captured intent; setup() runs the whole lifecycle, so the drawer is
            // filled under the new locale.
            MainActivity french = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
            assertEquals("Accueil", ((ListView) french.findViewById(R.id.left_drawer)).getAdapter().getItem(0));
        } finally {
            Locale.setDefault(before);
        }
    }
}
