/*
 * Holds the title and the nested RecyclerView of one group row, and adds a vertical divider to the
 * nested list that is drawn with the app's decoration drawable.
 */
package com.talberen.mcpecenter.seeds.Features.ListItem.DataList;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import co.pamobile.pacore.View.ViewHolderPattern;

import com.talberen.mcpecenter.seeds.R;

public class GroupListItemHolder extends ViewHolderPattern {
    @BindView(R.id.groupTitle) public TextView title;
    @BindView(R.id.groupRecyclerView) public RecyclerView recyclerView;

    public GroupListItemHolder(View itemView) {
        super(itemView);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(itemView.getContext(), DividerItemDecoration.VERTICAL);
        Drawable horizontalDividerline = itemView.getContext().getResources().getDrawable(R.drawable.decoration);
        itemDecoration.setDrawable(horizontalDividerline);

        // The recyclerView field must already be bound when super(itemView) returns; otherwise
        // this call fails on a null field.
        recyclerView.addItemDecoration(itemDecoration);
    }
}
