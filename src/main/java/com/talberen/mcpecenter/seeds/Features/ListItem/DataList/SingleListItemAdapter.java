/*
 * Lists Item records in a RecyclerView with one row per entry, and shows a progress row wherever
 * an entry is null. Load-more works as in the group adapter: a scroll listener fires near the end
 * and then waits for setLoaded. Binding fills a row from its Item: the category name comes from
 * Const.all_categories, a premium badge appears when the price is non-zero, and a star toggles the
 * favorite state through SharedPreference and Utils.checkFavorite. Binding the last position calls
 * adapterLoadListener.onLoadFinish.
 */
package com.talberen.mcpecenter.seeds.Features.ListItem.DataList;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.pamobile.pacore.Listener.AdapterOnItemClick;

import com.talberen.mcpecenter.seeds.Features.ListItem.AdapterLoadListener;
import com.talberen.mcpecenter.seeds.Model.Const;
import com.talberen.mcpecenter.seeds.Network.Models.Item;
import com.talberen.mcpecenter.seeds.R;
import com.talberen.mcpecenter.seeds.Utils.SharedPreference;
import com.talberen.mcpecenter.seeds.Utils.Utils;

import java.util.ArrayList;

/**
 * SingleListItemAdapter shows items one per row, with load-more on scroll.
 */
public class SingleListItemAdapter extends RecyclerView.Adapter {

    private final int VIEW_ITEM = 1;
    private final int VIEW_PROG = 0;
    Context mContext;

    private OnLoadMoreListener onLoadMoreListener;
    /**
     * This flag is public, so callers can read or change the load-more gate directly as well as
     * through setLoaded.
     */
    public boolean loading;
    private int visibleThreshold = 5;
    private int lastVisibleItem;
    private int totalItemCount;


    /**
     * Stores favorites when a row's star is tapped.
     */
    SharedPreference sharedPreference;
    ArrayList<Item> listItems;
    public AdapterOnItemClick onItemClickListener;
    AdapterLoadListener adapterLoadListener;

    public SingleListItemAdapter(Context mContext, ArrayList<Item> listItems, RecyclerView recyclerView) {
        sharedPreference = new SharedPreference();
        this.listItems = listItems;
        this.mContext = mContext;
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {

            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    totalItemCount = linearLayoutManager.getItemCount();
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    // For example, 30 items with the last visible position at 25 meet 30 <= 25 +
                    // 5, so load-more fires once.
                    if (!loading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                        if (onLoadMoreListener != null) {
                            onLoadMoreListener.onLoadMore();
                        }
                        loading = true;
                    }
                }
            });
        }
    }

    public void setOnItemClickListener(AdapterOnItemClick onItemClick){
        this.onItemClickListener = onItemClick;
    }

    public void setAdapterLoadListener(AdapterLoadListener loadFinished){
        this.adapterLoadListener = loadFinished;
    }

    // on load more listener
    public void setOnLoadMoreListener(OnLoadMoreListener mOnLoadMoreListener) {
        onLoadMoreListener = mOnLoadMoreListener;
    }

    /**
     * The next onScrolled reads totalItemCount and lastVisibleItem again from the layout manager,
     * so only visibleThreshold's value of 5 lasts beyond that call. The loading flag is not
     * changed here.
     */
    public void resetLoadMoreIndex(){
        lastVisibleItem = 10;
        visibleThreshold = 5;
        totalItemCount = 0;
    }

    @Override
    public int getItemViewType(int position) {
        return listItems.get(position) != null ? VIEW_ITEM : VIEW_PROG;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        if (viewType == VIEW_ITEM) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.single_list_item, parent, false);

            vh = new ListItemViewHolder(v, mContext);
        } else {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.progressbar, parent, false);

            vh = new ProgressViewHolder(v);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Binding the final position, for example position 9 of 10 items, reports that loading has
        // finished. adapterLoadListener must be set before that row is bound, and the call repeats
        // each time that row is bound again.
        if(position == listItems.size() - 1) {
            this.adapterLoadListener.onLoadFinish();
        }

        if(holder instanceof ListItemViewHolder) {
            final ListItemViewHolder singleViewHolder = (ListItemViewHolder) holder;
            if (onItemClickListener != null) {
                // A row gets a click handler only if onItemClickListener is set at bind time. The
                // handler passes the position captured during binding, together with the item at
                // that position.
                singleViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.OnClick(position, listItems.get(position));
                    }
                });
            }
            final Item item = listItems.get(position);

            // Logs the item name for any item whose video code is not the empty string.
            if(!"".equals(item.getVideoCode())) {
                Log.e("VideoCode", item.getItemName());
            }

            singleViewHolder.setItemImage(item.getThumbUrl());
            singleViewHolder.setItemName(item.getItemName());
            singleViewHolder.setItemAuthor(item.getAuthorName());
            // Looks up the category's display name using the item's category id as the key.
            singleViewHolder.setItemCategory(Const.all_categories.get(item.getCategoryId()));
            singleViewHolder.setTxtVersion(item.getVersion());
            singleViewHolder.setDownloadCount(item.getDownloadCount());

            // Any non-zero price counts as premium and shows the badge; a price of zero hides it.
            if(item.getPrice() != 0) {
                singleViewHolder.setItemPremium(true);
            } else {
                singleViewHolder.setItemPremium(false);
            }

            // favorite
            if(Utils.checkFavorite(mContext, item)){
                singleViewHolder.setItemFavorite(R.drawable.ic_star_checked);
            } else {
                singleViewHolder.setItemFavorite(R.drawable.ic_star);
            }

            // The favorite state is checked again when the star is tapped, so the toggle follows
            // the stored state even if it changed since binding. notifyDataSetChanged then rebinds
            // every row so that all stars match.
            singleViewHolder.item_favorite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!Utils.checkFavorite(mContext, item)){
                        sharedPreference.addFavorite(mContext, item);
                        singleViewHolder.setItemFavorite(R.drawable.ic_star_checked);
                        notifyDataSetChanged();
                    }else {
                        sharedPreference.removeFavorite(mContext, item);
                        singleViewHolder.setItemFavorite(R.drawable.ic_star);
                        notifyDataSetChanged();
                    }
                }
            });

        } else {
            ((ProgressViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    @Override
    public int getItemCount() {
        return listItems.size();
    }

    public void setLoaded() {
        loading = false;
    }

    /**
     * Keeps the given list object itself rather than a copy, so later changes the caller makes to
     * newSource appear after the next notify.
     */
    public void setDataSource(ArrayList<Item> newSource) {
        this.listItems = null;
        this.listItems = newSource;

        this.notifyDataSetChanged();
    }
}
