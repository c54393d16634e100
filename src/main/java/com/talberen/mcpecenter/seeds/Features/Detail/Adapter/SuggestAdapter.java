/*
 * Shows suggested Item entries in a recycler list, using ModViewHolder over single_mod_item to
 * show title, download count and thumbnail. A row click forwards the position and its data-source
 * entry to the base class's adapterOnItemClick, if one was set when the row was bound.
 */
package com.talberen.mcpecenter.seeds.Features.Detail.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.pamobile.pacore.Utilities.ArrayConvert;
import co.pamobile.pacore.View.RecycleViewAdapterPattern;

import com.bumptech.glide.Glide;
import com.talberen.mcpecenter.seeds.Features.HomePage.DataList.ModViewHolder;
import com.talberen.mcpecenter.seeds.Network.Models.Item;
import com.talberen.mcpecenter.seeds.R;

import java.util.ArrayList;

public class SuggestAdapter extends RecycleViewAdapterPattern {

    public SuggestAdapter(Context context, ArrayList<Object> dataSource) {
        super(context, dataSource);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root's layout params are not taken from the
        // RecyclerView at this point.
        View myView = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_mod_item, null);
        return new ModViewHolder(myView) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ModViewHolder vhModItem = (ModViewHolder) holder;
        // Checked at bind time: rows bound before a listener is set get no click handler until
        // they are bound again.
        if (adapterOnItemClick != null)
            vhModItem.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is the one captured at bind time, so it goes stale if items
                    // move without a rebind.
                    adapterOnItemClick.OnClick(position, getDataSource().get(position));
                }
            });
        // The data source is copied on every bind; each entry must be an Item, or the casts below
        // throw.
        ArrayList items = ArrayConvert.toArrayList(getDataSource());
        vhModItem.modTitle.setText(((Item) items.get(position)).getItemName());
        vhModItem.downloadCount.setText(((Item) items.get(position)).getDownloadCount());


        Glide.with(getContext()).load(((Item) items.get(position)).getThumbUrl())
                .asBitmap()
                .placeholder(R.drawable.default_image)
                .fitCenter()
                .into(vhModItem.thumbnailImage);
    }
}
