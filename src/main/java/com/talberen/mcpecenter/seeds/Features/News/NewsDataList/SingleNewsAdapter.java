/*
 * Adapter for the inner news list of one group. It inflates single_news_item rows into
 * NewsViewHolder and binds each NewsItem's title and thumbnail. GroupNewsAdapter creates one of
 * these per group and sets its item listener. This class calls that listener with the row's
 * position when the row is tapped.
 */
package com.talberen.mcpecenter.seeds.Features.News.NewsDataList;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.pamobile.pacore.Utilities.ArrayConvert;
import co.pamobile.pacore.View.GroupRecycler.SingleAdapter;

import com.talberen.mcpecenter.seeds.Network.Models.NewsItem;
import com.talberen.mcpecenter.seeds.R;

import java.util.ArrayList;

public class SingleNewsAdapter extends SingleAdapter {


    public SingleNewsAdapter(Context context, ArrayList<Object> dataSource) {
        super(context, dataSource);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.single_news_item, parent, false);
        return new NewsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final NewsViewHolder newsHolder = (NewsViewHolder) holder;

        // The listener is read at bind time, so a listener set after a row is bound only takes
        // effect when that row is bound again.
        if (onItemClickListener != null) {
            newsHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(v, position);
                }
            });
        }

        // The data source is converted to NewsItem entries on each bind and indexed by position.
        ArrayList<NewsItem> newsItems = ArrayConvert.toArrayList(getDataSource());
        newsHolder.news_title.setText(newsItems.get(position).getNewsTitle());
        newsHolder.setItemImage(getContext(), newsItems.get(position).getNewsThumbUrl());

    }
}
