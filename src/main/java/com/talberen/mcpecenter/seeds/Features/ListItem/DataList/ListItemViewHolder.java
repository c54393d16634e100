/*
 * View holder for one item row. Its setters put text into the bound TextViews, load the thumbnail
 * and the premium badge with Glide using the stored context, and swap the favorite star drawable.
 * SingleListItemAdapter creates it with its own context and calls these setters while binding.
 * item_favorite is public so that the adapter can attach the favorite toggle click listener
 * directly.
 */
package com.talberen.mcpecenter.seeds.Features.ListItem.DataList;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import co.pamobile.pacore.View.ViewHolderPattern;

import com.bumptech.glide.Glide;
import com.talberen.mcpecenter.seeds.R;

public class ListItemViewHolder extends ViewHolderPattern {
    Context context;
    @BindView(R.id.item_image)  ImageView item_image;
    @BindView(R.id.item_name)  TextView item_name;
    @BindView(R.id.item_author)  TextView item_author;
    @BindView(R.id.item_category)  TextView item_category;
    @BindView(R.id.item_favorite)  public ImageView item_favorite;
    @BindView(R.id.txt_download_count) TextView txt_download_count;
    @BindView(R.id.txt_version) TextView item_version;
    @BindView(R.id.item_premium) ImageView item_premium;

    public ListItemViewHolder(View itemView, Context mContext) {
        super(itemView);
        this.context = mContext;
    }

    public void setItemImage(String url){
        // Shows the launcher icon until the image at url has loaded, then scales it with fitCenter
        // into item_image.
        Glide.with(context).load(url).asBitmap()
                .placeholder(R.mipmap.ic_launcher)
                .fitCenter()
                .into(item_image);
    }

    public void setItemPremium(boolean isPremium){
        if(isPremium) {
            item_premium.setVisibility(View.VISIBLE);
            Glide.with(context).load(R.drawable.premium_bottom).asBitmap()
                    .fitCenter().into(item_premium);

        } else {
            // INVISIBLE rather than GONE keeps the badge's space, so the row layout does not shift
            // between premium and free items.
            item_premium.setVisibility(View.INVISIBLE);
        }

    }

    public void setItemName(String name){
        this.item_name.setText(name);
    }

    public void setItemAuthor(String author){
        this.item_author.setText(author);
    }

    public void setItemCategory(String category){
        this.item_category.setText(category);
    }

    /**
     * favorite is a drawable resource id such as R.drawable.ic_star_checked, not a true or false
     * flag.
     */
    public void setItemFavorite(int favorite){
        this.item_favorite.setImageDrawable(context.getResources().getDrawable(favorite));
    }

    public void setTxtVersion(String version) {
        this.item_version.setText(version);
    }

    public void setDownloadCount(String download_count) {
        this.txt_download_count.setText(download_count);
    }
}
