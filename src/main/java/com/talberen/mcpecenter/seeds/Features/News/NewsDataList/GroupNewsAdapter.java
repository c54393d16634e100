/*
 * Renders a two-level news list, where each outer row is a group with a header title and its own
 * nested vertical list of news items. onCreateViewHolder inflates a group row into a
 * NewsGroupHolder. onBindViewHolder takes the group at that position, builds a SingleNewsAdapter
 * over the group's single items and attaches it to the row's inner RecyclerView. A tap on an inner
 * item is passed to the group listener with both the group position and the item position inside
 * that group.
 */
package com.talberen.mcpecenter.seeds.Features.News.NewsDataList;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.pamobile.pacore.Utilities.ArrayConvert;
import co.pamobile.pacore.View.GroupRecycler.GroupAdapter;
import co.pamobile.pacore.View.GroupRecycler.GroupItem;
import co.pamobile.pacore.View.RecyclerItemClickListener;

import com.talberen.mcpecenter.seeds.R;

import java.util.ArrayList;

public class GroupNewsAdapter extends GroupAdapter {

    public GroupNewsAdapter(Context context, ArrayList<Object> dataSource) {
        super(context, dataSource);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.group_items_news, parent, false);
        return new NewsGroupHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        NewsGroupHolder groupHolder = (NewsGroupHolder) holder;
        // The data source is converted to GroupItem entries on every bind, and position indexes
        // into this converted list.
        ArrayList<GroupItem> groupItems = ArrayConvert.toArrayList(getDataSource());

        ArrayList<Object> list = groupItems.get(position).getListSingleItem();
        final SingleNewsAdapter itemAdapter = new SingleNewsAdapter(getContext(), list);
        // Example: tapping the third item of the second group reports OnGroupItemClick(1, 2). The
        // null check runs at tap time, so a group listener set after binding is still reached.
        itemAdapter.setItemClickListener(new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int singleItemPos) {
                if (groupOnItemClickListener != null) {
                    groupOnItemClickListener.OnGroupItemClick(position, singleItemPos);
                }
            }
        });
        groupHolder.title.setText(groupItems.get(position).getHeaderTitle());
        groupHolder.recyclerView.setAdapter(itemAdapter);
        groupHolder.recyclerView.setHasFixedSize(true);
        // Each bind creates a fresh inner adapter and layout manager, so a recycled row shows the
        // new group's items rather than the previous group's.
        groupHolder.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // With nested scrolling off, the inner list does not scroll on its own inside the outer
        // list.
        groupHolder.recyclerView.setNestedScrollingEnabled(false);
    }
}
