/*
 * Drives the app from its launcher screen. Clicking drawer position 4 must show a QuestionFragment
 * whose list holds seven bundled questions. The fragment's floating button must start a chooser
 * around a mailto SENDTO email to one address. startApp, content, texts and click are helpers
 * inherited from AppTestBase.
 */
package com.talberen.mcpecenter.seeds.Features.Question;

import android.content.Intent;
import android.widget.ListView;

import com.talberen.mcpecenter.seeds.AppTestBase;
import com.talberen.mcpecenter.seeds.Features.Home.MainActivity;
import com.talberen.mcpecenter.seeds.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class QuestionFragmentTest extends AppTestBase {
    @Test
    public void drawerFaqListsTheBundledQuestionsAndFabOpensEmail() throws Exception {
        MainActivity activity = startApp();
        ((ListView) activity.findViewById(R.id.left_drawer)).performItemClick(null, 4, 4);
        // Runs the work the drawer click queued on the main looper before the shown fragment is
        // inspected.
        ShadowLooper.idleMainLooper();
        assertTrue(content(activity) instanceof QuestionFragment);
        ListView list = activity.findViewById(R.id.question_list);
        assertEquals(7, list.getAdapter().getCount());
        assertTrue(texts(activity).contains("How do I install a seed?"));

        click(activity.findViewById(R.id.fab_question));
        // The button starts a chooser, so the email intent is read from the chooser's EXTRA_INTENT
        // extra rather than from the started intent itself.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto", email.getData().getScheme());
        assertArrayEquals(new String[]{"support@mail.example"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }
}
