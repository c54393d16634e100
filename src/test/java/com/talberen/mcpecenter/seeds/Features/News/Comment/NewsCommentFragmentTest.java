/*
 * Opens a news item's detail through GoNewsDetailService, then its comment fragment, found under
 * the tag "TAG_NEWS_COMMENT_FRAGMENT", and checks sending. Blank text adds nothing. Real text is
 * added as the last row, the field is cleared and the count on the detail's comment button goes
 * up. When sending fails, the text stays and a toast reports the failure.
 */
package com.talberen.mcpecenter.seeds.Features.News.Comment;

import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.Gson;
import com.talberen.mcpecenter.seeds.AppTestBase;
import com.talberen.mcpecenter.seeds.Features.Home.MainActivity;
import com.talberen.mcpecenter.seeds.Features.News.NewsDetailFragment;
import com.talberen.mcpecenter.seeds.Network.Models.NewsComment;
import com.talberen.mcpecenter.seeds.Network.Models.NewsItem;
import com.talberen.mcpecenter.seeds.R;
import com.talberen.mcpecenter.seeds.Service.Implement.GoNewsDetailService;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class NewsCommentFragmentTest extends AppTestBase {
    @Test
    public void commentButtonListsCommentsAndSendsOnlyNonBlankText() throws Exception {
        FirebaseAuth.getInstance().signInLocalAccount("News Reader");
        MainActivity activity = startApp();
        NewsItem news = new Gson().fromJson("{news_id:'1',news_content_id:'101',news_title:'Update 1.20'}", NewsItem.class);
        new GoNewsDetailService().goNewsDetailItem(activity, news);
        settle(100);
        NewsDetailFragment detail = (NewsDetailFragment) content(activity);
        click(activity.findViewById(R.id.btnComment));
        NewsCommentFragment comments = (NewsCommentFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("TAG_NEWS_COMMENT_FRAGMENT");
        // A comment known to be on the backend marks the moment the list has loaded.
        waitFor(() -> texts(activity).contains("Cherry trees look great!"));
        // The count is taken after loading, so later checks measure only what the sends add.
        int before = comments.adapter.getItemCount();

        comments.edtComment.setText("   ");
        click(activity.findViewById(R.id.btnSendComment));
        // The settle gives a wrongly accepted blank send time to land, so the later check for
        // exactly before + 1 rows would catch it.
        settle(500);
        // The nanoTime suffix makes the text unique, so the last row can only match this send.
        String text = "Pink wood everywhere " + System.nanoTime();
        comments.edtComment.setText(text);
        click(activity.findViewById(R.id.btnSendComment));
        waitFor(() -> comments.adapter.getItemCount() > before);
        // The extra settle lets a duplicate append show up before the row count is checked.
        settle(300);
        List<Object> rows = comments.adapter.getDataSource();
        assertEquals(before + 1, rows.size());
        assertEquals(text, ((NewsComment) rows.get(rows.size() - 1)).getCommentMessage());
        assertEquals("", comments.edtComment.getText().toString());
        // The detail's button ends with the new total in brackets; for example, with 3 comments
        // loaded it must end in "(4)".
        assertTrue(((android.widget.Button) detail.getView().findViewById(R.id.btnComment)).getText().toString()
                .endsWith("(" + (before + 1) + ")"));

        // A comment that cannot be sent stays in the field, and the failure is shown.
        offline(() -> {
            comments.edtComment.setText("Lost in the void?");
            click(activity.findViewById(R.id.btnSendComment));
            waitFor(() -> ShadowToast.showedToast("Sending comment failed !!"));
            assertEquals("Lost in the void?", comments.edtComment.getText().toString());
        });
    }
}
