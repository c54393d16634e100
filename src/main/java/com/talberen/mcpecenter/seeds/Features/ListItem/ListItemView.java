/*
 * Holds the four widgets of the list screen, two spinners, the recycler view and the swipe layout,
 * which FragmentListItem reads directly. ListItemView_ViewBinding assigns them, so these fields
 * must not be private.
 */
package com.talberen.mcpecenter.seeds.Features.ListItem;

import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import co.pamobile.pacore.View.ViewPattern;

import com.talberen.mcpecenter.seeds.R;

public class ListItemView extends ViewPattern {

    @BindView(R.id.spCategory)
    Spinner spCategory;

    @BindView(R.id.spFilter)
    Spinner spFilter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    public ListItemView(View view) {
        super(view);
    }
}
