/*
 * Holds the views of one news item row (title, category and thumbnail) and loads the thumbnail
 * from a URL with Glide.
 */
package com.talberen.mcpecenter.seeds.Features.News.NewsDataList;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import co.pamobile.pacore.View.ViewHolderPattern;

import com.bumptech.glide.Glide;
import com.talberen.mcpecenter.seeds.R;

public class NewsViewHolder extends ViewHolderPattern {

    @BindView(R.id.news_title)
    public TextView news_title;
    @BindView(R.id.news_category)
    public TextView news_category;
    @BindView(R.id.thumbnail)
    public ImageView thumbnailImage;

    public NewsViewHolder(View view) {
        super(view);
    }

    /**
     * Glide decodes the URL as a bitmap, shows bg_about until the load finishes, and scales the
     * result with fitCenter. Loading into the same ImageView again replaces the earlier request,
     * which matters when rows are recycled.
     */
    public void setItemImage(Context context, final String url){
        Glide.with(context)
                .load(url)
                .asBitmap()
                .placeholder(R.drawable.bg_about)
                .fitCenter()
                .into(thumbnailImage);
    }
}
