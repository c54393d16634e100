/*
 * Holds the search screen's category and sort spinners, result count text, result list and
 * progress bar, each bound by ButterKnife to the view id in its annotation. Fields are
 * package-private so the fragment can use them directly.
 */
package com.talberen.mcpecenter.seeds.Features.Search;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import co.pamobile.pacore.View.ViewPattern;

import com.talberen.mcpecenter.seeds.R;

public class SearchResultView extends ViewPattern {

    @BindView(R.id.spCategory)
    Spinner spCategory;

    @BindView(R.id.spFilter)
    Spinner spFilter;

    @BindView(R.id.txtResultCount)
    TextView txtResultCount;

    @BindView(R.id.rcSearchResult)
    RecyclerView rcSearchResult;

    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;


    public SearchResultView(View view) {
        super(view);
    }
}
