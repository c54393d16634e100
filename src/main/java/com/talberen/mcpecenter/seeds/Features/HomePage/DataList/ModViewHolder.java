/*
 * Holds the views of one mod tile: thumbnail, title, download count and a premium badge in the
 * corner. setItemPremium shows or hides that badge, and the adapter calls it on every bind so that
 * a recycled tile never keeps a badge from another item.
 */
package com.talberen.mcpecenter.seeds.Features.HomePage.DataList;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import co.pamobile.pacore.View.ViewHolderPattern;

import com.bumptech.glide.Glide;
import com.talberen.mcpecenter.seeds.R;

public class ModViewHolder extends ViewHolderPattern {
    @BindView(R.id.thumbnail)
    public ImageView thumbnailImage;

    @BindView(R.id.modTitle)
    public TextView modTitle;

    @BindView(R.id.downloadCount)
    public TextView downloadCount;

    @BindView(R.id.item_premium)
    ImageView item_premium;

    public ModViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * true makes the badge visible and loads the premium drawable into it. false makes it
     * INVISIBLE, so it keeps its space and the layout does not shift.
     */
    public void setItemPremium(Context context, boolean state) {
        if (state) {
            item_premium.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(R.drawable.premium_top_right)
                    .asBitmap()
                    .fitCenter()
                    .into(item_premium);
        } else {
            item_premium.setVisibility(View.INVISIBLE);
        }
    }
}
