/*
 * Holds the views of one group row: banner image, title, More button and inner RecyclerView. The
 * fields are public so GroupModAdapter can fill them while binding, and
 * GroupViewHolder_ViewBinding looks them up by id.
 */
package com.talberen.mcpecenter.seeds.Features.HomePage.DataList;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talberen.mcpecenter.seeds.R;

/**
 * Shares its simple name with its parent class, so the parent is named with its full package.
 */
public class GroupViewHolder extends co.pamobile.pacore.View.GroupRecycler.GroupViewHolder {

    @BindView(R.id.groupBanner)
    public ImageView groupBanner;

    @BindView(R.id.groupTitle)
    public TextView title;

    @BindView(R.id.btnGroupMore)
    public Button btnMore;

    @BindView(R.id.groupRecyclerView)
    public RecyclerView recyclerView;

    public GroupViewHolder(View itemView) {
        super(itemView);
    }
}
