/*
 * Shows search results as ListItemViewHolder rows, one Item for each position of the data source.
 * Binding a row fills its image, texts, premium flag and download count. It sets the star from the
 * favorites stored through SharedPreference, as read by Utils.checkFavorite. Tapping the star
 * toggles that stored favorite and redraws the whole list, so every row reads the state again.
 */
package com.talberen.mcpecenter.seeds.Features.Search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.pamobile.pacore.Utilities.ArrayConvert;
import co.pamobile.pacore.View.GroupRecycler.SingleAdapter;

import com.talberen.mcpecenter.seeds.Features.ListItem.DataList.ListItemViewHolder;
import com.talberen.mcpecenter.seeds.Model.Const;
import com.talberen.mcpecenter.seeds.Network.Models.Item;
import com.talberen.mcpecenter.seeds.R;
import com.talberen.mcpecenter.seeds.Utils.SharedPreference;
import com.talberen.mcpecenter.seeds.Utils.Utils;

import java.util.ArrayList;

public class SearchResultAdapter extends SingleAdapter {
    /**
     * One helper for each adapter, used only to add and remove favorites; reads go through
     * Utils.checkFavorite.
     */
    SharedPreference sharedPreference = new SharedPreference();

    public SearchResultAdapter(Context context, ArrayList<Object> dataSource) {
        super(context, dataSource);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_list_item, parent, false);
        // The empty braces make an anonymous subclass of ListItemViewHolder that overrides
        // nothing.
        return new ListItemViewHolder(v, getContext()) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ListItemViewHolder singleViewHolder = (ListItemViewHolder) holder;
        if (onItemClickListener != null) {
            singleViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured at bind time, so a click reports the index the row had
                    // when it was last bound.
                    onItemClickListener.onItemClick(v, position);
                }
            });
        }
        // The data source is converted to an ArrayList on every bind, and the element at this
        // position must be an Item or the cast fails.
        final Item item = (Item) ArrayConvert.toArrayList(getDataSource()).get(position);
        singleViewHolder.setItemImage(item.getThumbUrl());
        singleViewHolder.setItemName(item.getItemName());
        singleViewHolder.setItemAuthor(item.getAuthorName());
        singleViewHolder.setItemCategory(Const.all_categories.get(item.getCategoryId()));
        singleViewHolder.setTxtVersion(item.getVersion());

        // Any nonzero price marks the item as premium, a negative one too; only a price of exactly
        // 0 shows it as free.
        if (item.getPrice() != 0) {
            singleViewHolder.setItemPremium(true);
        } else {
            singleViewHolder.setItemPremium(false);
        }
        singleViewHolder.setDownloadCount(item.getDownloadCount());

        if (Utils.checkFavorite(getContext(), item)) {
            singleViewHolder.setItemFavorite(R.drawable.ic_star_checked);
        } else {
            singleViewHolder.setItemFavorite(R.drawable.ic_star);
        }

        // Toggle the favorite state of the item
        singleViewHolder.item_favorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored state is checked again at click time, so the toggle follows what is
                // stored even if it changed since this row was bound.
                if (!Utils.checkFavorite(getContext(), item)) {
                    sharedPreference.addFavorite(getContext(), item);
                    singleViewHolder.setItemFavorite(R.drawable.ic_star_checked);
                    notifyDataSetChanged();
                } else {
                    sharedPreference.removeFavorite(getContext(), item);
                    singleViewHolder.setItemFavorite(R.drawable.ic_star);
                    notifyDataSetChanged();
                }
            }
        });
    }
}
