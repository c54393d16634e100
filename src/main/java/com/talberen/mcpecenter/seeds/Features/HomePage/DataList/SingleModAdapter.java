/*
 * Fills each tile of the horizontal inner list from an Item entry: the title, the download count,
 * the thumbnail loaded by Glide with a placeholder and a small preview first, and a premium badge
 * when the price is non-zero. The click listener is set only if onItemClickListener exists at bind
 * time. GroupModAdapter sets that listener right after it builds this adapter.
 */
package com.talberen.mcpecenter.seeds.Features.HomePage.DataList;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.pamobile.pacore.Utilities.ArrayConvert;
import co.pamobile.pacore.View.GroupRecycler.SingleAdapter;

import com.bumptech.glide.Glide;
import com.talberen.mcpecenter.seeds.Network.Models.Item;
import com.talberen.mcpecenter.seeds.R;

import java.util.ArrayList;

public class SingleModAdapter extends SingleAdapter {
    public SingleModAdapter(Context context, ArrayList <Object> dataSource) {
        super(context, dataSource);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //Get view , inflater
        View view = ((LayoutInflater) getContext().
                getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.single_mod_item, parent, false);

        // Every tile uses the same layout, so viewType is ignored.
        return new ModViewHolder(view);
    }

    /**
     * Every data-source entry must be an Item, or the casts below throw ClassCastException.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //Get view holder
        ModViewHolder modHolder = (ModViewHolder) holder;

        //Add action on click
        if (onItemClickListener != null) {
            // Captures the position from bind time and reports it together with the tapped view.
            modHolder.itemView.setOnClickListener(v -> {
                onItemClickListener.onItemClick(v, position);
            });
        }

        //set data for holder
        ArrayList <Object> listData = ArrayConvert.toArrayList(getDataSource());
        //get title for item
        modHolder.modTitle.setText(
                ((Item) listData.get(position)).getItemName()
        );
        //get download count
        modHolder.downloadCount.setText(
                ((Item) listData.get(position)).getDownloadCount()
        );

        //load image by Glide
        Glide.with(getContext())
                .load(((Item) listData.get(position)).getThumbUrl())
                .asBitmap()
                .placeholder(R.drawable.default_image)
                .thumbnail(0.15f)
                .fitCenter()
                .into(modHolder.thumbnailImage);

        // A price of 0 shows a plain tile, and any other value, negative too, shows the badge.
        // Both branches call setItemPremium so that a recycled tile is reset.
        if (((Item) listData.get(position)).getPrice() != 0) {
            modHolder.setItemPremium(getContext(), true);
        } else {
            modHolder.setItemPremium(getContext(), false);
        }
    }
}
