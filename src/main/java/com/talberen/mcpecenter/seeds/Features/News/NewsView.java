/*
 * Groups the news list screen's views, two spinners and a RecyclerView, whose fields
 * NewsView_ViewBinding fills by id from the given layout. NewsFragment sets the filter spinner's
 * entries and the list's layout manager and adapter through these fields.
 */
package com.talberen.mcpecenter.seeds.Features.News;

import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import co.pamobile.pacore.View.ViewPattern;

import com.talberen.mcpecenter.seeds.R;

public class NewsView extends ViewPattern {
    // ===========================================================
    // Fields
    // ===========================================================
    @BindView(R.id.spCategory)
    Spinner spCategory;

    @BindView(R.id.spFilter)
    Spinner spFilter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    // ===========================================================
    // Constructors
    // ===========================================================
    public NewsView(View view) {
        super(view);
    }
}
