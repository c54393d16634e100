/*
 * Holds the news detail screen's WebView and comment button, which NewsDetailView_ViewBinding
 * fills by id, and handles taps on the button. A tap opens a NewsCommentFragment for the same news
 * item in the content container and pushes it on the back stack, so Back returns here.
 * changeBtnCommentName relabels the button with a count, and NewsDetailFragment calls it once its
 * comment request returns.
 */
package com.talberen.mcpecenter.seeds.Features.News;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import co.pamobile.pacore.View.ViewPattern;

import com.talberen.mcpecenter.seeds.Features.News.Comment.NewsCommentFragment;
import com.talberen.mcpecenter.seeds.Network.Models.NewsItem;
import com.talberen.mcpecenter.seeds.R;

public class NewsDetailView extends ViewPattern {
    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.btnComment)
    Button btnComment;

    NewsCommentFragment fragment;
    FragmentActivity activity;
    NewsItem newsItem;
    public NewsDetailView(View view, FragmentActivity activity, NewsItem newsItem ) {
        super(view);
        this.activity = activity;
        this.newsItem = newsItem;
    }

    @OnClick(R.id.btnComment)
    void onClick() {
        // Each tap makes a new comment fragment. It is added rather than replacing, so the detail
        // fragment stays beneath it.
        fragment = new NewsCommentFragment();
        fragment.setData(newsItem);

        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.content, fragment,  "TAG_NEWS_COMMENT_FRAGMENT");
        fragmentTransaction.addToBackStack("TAG_NEWS_COMMENT_FRAGMENT");
        fragmentTransaction.commit();
    }

    public void changeBtnCommentName(int count)
    {
        // The label is the localized tab_comment string followed by the count in brackets, e.g.
        // count 3 gives "<tab_comment> (3)".
        btnComment.setText(activity.getResources().getString(R.string.tab_comment) + " (" + count + ")");
    }
}
