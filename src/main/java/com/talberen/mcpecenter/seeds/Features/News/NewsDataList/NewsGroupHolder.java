/*
 * Holds the views of one news group row: a title and an inner RecyclerView. recyclerView is used
 * right after super(view), so the fields must already be bound when the constructor body runs.
 */
package com.talberen.mcpecenter.seeds.Features.News.NewsDataList;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import co.pamobile.pacore.View.ViewHolderPattern;

import com.talberen.mcpecenter.seeds.R;

public class NewsGroupHolder extends ViewHolderPattern {

    @BindView(R.id.groupTitle)
    public TextView title;

    @BindView(R.id.groupRecyclerView)
    public RecyclerView recyclerView;

    public NewsGroupHolder(View view) {
        super(view);

        // The divider is added once per holder rather than once per bind, so recycled rows do not
        // stack extra dividers.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(view.getContext(), DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(itemDecoration);
    }
}
