/*
 * Binds each row of the outer list to a ModGroup: its header title, an optional banner image, a
 * horizontal inner list of its items driven by a new SingleModAdapter, and a More button. A tap
 * inside the inner list is passed on to groupOnItemClickListener with both the group and the child
 * position. More opens a list screen through goListItemService with the group's mod type id and
 * LOAD_TYPE.POPULAR. Every data-source entry must be a ModGroup.
 */
package com.talberen.mcpecenter.seeds.Features.HomePage.DataList;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.pamobile.pacore.Utilities.ArrayConvert;
import co.pamobile.pacore.View.GroupRecycler.GroupAdapter;

import com.bumptech.glide.Glide;
import com.talberen.mcpecenter.seeds.Model.LOAD_TYPE;
import com.talberen.mcpecenter.seeds.R;
import com.talberen.mcpecenter.seeds.Service.Interface.IGoListItemService;

import java.util.ArrayList;

public class GroupModAdapter extends GroupAdapter {
    /**
     * Used only by the More button.
     */
    private IGoListItemService goListItemService;

    public GroupModAdapter(Context context, IGoListItemService goListItemService, ArrayList <Object> dataSource) {
        super(context, dataSource);
        this.goListItemService = goListItemService;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the parent's layout params apply and
        // RecyclerView adds the row itself.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.group_items_default, parent, false);

        return new GroupViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GroupViewHolder groupHolder = (GroupViewHolder) holder;
        // The data source is converted on every bind; any entry that is not a ModGroup makes the
        // casts below throw ClassCastException.
        ArrayList <Object> listData = ArrayConvert.toArrayList(getDataSource());
        //get single data from group
        ArrayList <Object> listSingleData = ((ModGroup) listData.get(position)).getListSingleItem();
        //add list to single adapter
        SingleModAdapter singleAdapter = new SingleModAdapter(getContext(), listSingleData);
        // The listener captures the outer position, so tapping the third item in group 1 reports
        // (1, 2).
        singleAdapter.setItemClickListener((view, childPosition) -> {
            if (groupOnItemClickListener != null) {
                groupOnItemClickListener.OnGroupItemClick(position, childPosition);
            }
        });

        //set group banner
        if (((ModGroup) listData.get(position)).getFeatureBanner() != null) {
            // A recycled row may come from a group without a banner, which collapsed the slot.
            groupHolder.groupBanner.setVisibility(View.VISIBLE);
            // Loads the banner's URL into the image.
            Glide.with(getContext())
                    .load(((ModGroup) listData.get(position)).getFeatureBanner().getUrl())
                    .into(groupHolder.groupBanner);
        } else {
            // GONE removes the banner's space for groups that have none.
            groupHolder.groupBanner.setVisibility(View.GONE);
        }

        //set group title
        groupHolder.title.setText(((ModGroup) listData.get(position)).getHeaderTitle());

        //set List Item in inner RecyclerView
        groupHolder.recyclerView.setAdapter(singleAdapter);
        groupHolder.recyclerView.setHasFixedSize(true);
        // A new horizontal layout manager is set on every bind together with the new adapter.
        groupHolder.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        groupHolder.recyclerView.setNestedScrollingEnabled(true);

        //More button
        groupHolder.btnMore.setOnClickListener(v -> goListItemService.goListItem(getContext(), ((ModGroup) listData.get(position)).getModTypeId(), LOAD_TYPE.POPULAR));
    }
}
