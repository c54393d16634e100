/*
 * Backs a RecyclerView of GroupItem entries: a non-null entry gets the group row layout and a null
 * entry gets a progress row. When the list uses a LinearLayoutManager, a scroll listener added in
 * the constructor calls the load-more listener once the last visible position comes within
 * visibleThreshold of the item count. It then sets loading so the callback does not repeat until
 * setLoaded is called. The data can be replaced through setDataSource, emptied through
 * ClearDataSource, or read back as plain objects through getDataSource.
 */
package com.talberen.mcpecenter.seeds.Features.ListItem.DataList;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.pamobile.pacore.Utilities.ArrayConvert;
import co.pamobile.pacore.View.GroupRecycler.GroupItem;
import co.pamobile.pacore.View.GroupRecycler.GroupOnItemClickListener;

import com.talberen.mcpecenter.seeds.R;

import java.util.ArrayList;
import java.util.List;

public class GroupListItemAdapter extends RecyclerView.Adapter {
    private final int VIEW_ITEM = 1;
    private final int VIEW_PROG = 0;
    private Context mContext;

    private OnLoadMoreListener onLoadMoreListener;
    public GroupOnItemClickListener groupOnItemClickListener;
    /**
     * Stays true from the moment load-more fires until setLoaded, which keeps each scroll event
     * near the end from firing another callback.
     */
    private boolean loading;
    /**
     * For example, with 20 items and the last visible position at 15, the check 20 <= 15 + 5
     * holds, so load-more fires.
     */
    private int visibleThreshold = 5;
    private int lastVisibleItem;
    private int totalItemCount;

    private List<GroupItem> groupItems;

    public GroupListItemAdapter(Context context, ArrayList<GroupItem> groupItems, RecyclerView recyclerView) {
        this.groupItems = groupItems;
        mContext = context;
        // Only a LinearLayoutManager gets the scroll listener; with any other layout manager,
        // load-more never fires.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {

            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    totalItemCount = linearLayoutManager.getItemCount();
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    if (!loading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                        if (onLoadMoreListener != null) {
                            onLoadMoreListener.onLoadMore();
                        }
                        // The flag is set even when no listener is registered, so setLoaded must
                        // run before the trigger can fire again.
                        loading = true;
                    }
                }
            });
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener mOnLoadMoreListener) {
        onLoadMoreListener = mOnLoadMoreListener;
    }

    public void setGroupOnItemClickListener(GroupOnItemClickListener onItemClick){
        this.groupOnItemClickListener = onItemClick;
    }

    public ArrayList<Object> getDataSource() {
        return ArrayConvert.toObjectArray(groupItems);
    }

    /**
     * Removes entries from the front of the current list one at a time, so any caller that holds
     * the same list object sees it emptied too. Afterwards it sends one range-removed notice
     * covering positions 0 to size.
     */
    public void ClearDataSource(){
        if (groupItems.size() == 0) return;
        final int size = groupItems.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                groupItems.remove(0);
            }
            this.notifyItemRangeRemoved(0, size);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry works as a placeholder that makes onCreateViewHolder build a progress row
        // in its place.
        return groupItems.get(position) != null ? VIEW_ITEM : VIEW_PROG;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        if (viewType == VIEW_ITEM) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.group_list_items, parent, false);

            vh = new GroupListItemHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.progressbar, parent, false);

            vh = new ProgressViewHolder(v);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    /**
     * Swaps in the converted list and redraws every row, because no per-item change information is
     * kept.
     */
    public void setDataSource(ArrayList<Object> arrayList) {

        this.groupItems = null;

        this.groupItems = ArrayConvert.toArrayList(arrayList);

        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return groupItems.size();
    }

    /**
     * Call this after new data has been added so that the scroll listener can trigger the next
     * load-more.
     */
    public void setLoaded() {
        loading = false;
    }
}
