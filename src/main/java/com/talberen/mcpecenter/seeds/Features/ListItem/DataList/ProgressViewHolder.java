package com.talberen.mcpecenter.seeds.Features.ListItem.DataList;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.talberen.mcpecenter.seeds.R;

/**
 * The "loading more" row (layout progressbar) at the end of a paged list.
 */
public class ProgressViewHolder extends RecyclerView.ViewHolder {
    public ProgressBar progressBar;

    public ProgressViewHolder(View v) {
        super(v);
        progressBar = v.findViewById(R.id.progressBar);
    }
}
