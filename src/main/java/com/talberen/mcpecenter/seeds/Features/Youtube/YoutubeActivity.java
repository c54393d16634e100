package com.talberen.mcpecenter.seeds.Features.Youtube;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.talberen.mcpecenter.seeds.R;

/**
 * Plays the YouTube video named by the "video_code" extra in a WebView of its embed page. Without
 * a code it says so and closes.
 */
public class YoutubeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String videoCode = getIntent().getStringExtra("video_code");
        if (videoCode == null || videoCode.equals("")) {
            Toast.makeText(this, R.string.no_video, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl("https://www.youtube.com/embed/" + videoCode);
    }
}
