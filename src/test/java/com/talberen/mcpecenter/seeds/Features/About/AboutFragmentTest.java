/*
 * Checks that the About screen's five contact icons each start the expected activity. The test
 * opens the About row from the drawer, clicks each icon in turn, and turns every started intent
 * into one string. The list of strings is then compared with the expected text in the same order
 * as the icons.
 */
package com.talberen.mcpecenter.seeds.Features.About;

import android.content.Intent;
import android.widget.ListView;

import com.talberen.mcpecenter.seeds.AppTestBase;
import com.talberen.mcpecenter.seeds.Features.Home.MainActivity;
import com.talberen.mcpecenter.seeds.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class AboutFragmentTest extends AppTestBase {
    @Test
    public void drawerAboutIconsOpenEmailTwitterFacebookTranslateAndYoutube() throws Exception {
        MainActivity activity = startApp();
        ((ListView) activity.findViewById(R.id.left_drawer)).performItemClick(null, 6, 6);
        ShadowLooper.idleMainLooper();
        List<String> opened = new ArrayList<>();
        for (int id : new int[]{R.id.ic_email, R.id.ic_twitter, R.id.ic_facebook, R.id.ic_translate, R.id.ic_youtube}) {
            click(activity.findViewById(id));
            Intent intent = shadowOf(activity).getNextStartedActivity();
            // Email icons start a wrapper intent whose extra holds the real email intent. Link
            // icons have no such extra, so this is null for them.
            Intent email = intent.getParcelableExtra(Intent.EXTRA_INTENT);
            // Emails are recorded as first recipient plus subject, and links as their data URI.
            // This lets one list cover both kinds.
            opened.add(email == null ? intent.getDataString() : email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0] + " "
                    + email.getStringExtra(Intent.EXTRA_SUBJECT));
        }
        assertEquals("[contact@mail.example " + activity.getString(R.string.about_email_subject) + ", "
                + "twitter://user?user_id=000000000000000000, https://www.facebook.com/example.page, "
                + "contact@mail.example " + activity.getString(R.string.about_translate_subject) + ", "
                + "https://www.youtube.com/channel/UC0000000000000000000000]", opened.toString());
    }
}
