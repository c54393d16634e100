package com.talberen.mcpecenter.seeds.Features.ListItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Infinite-scroll trigger: asks for the next page when the last visible row is within
 * visibleThreshold rows of the end, then waits until setLoading(false) before it asks again.
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    public static String TAG = EndlessRecyclerOnScrollListener.class.getSimpleName();
    int visibleItemCount;
    int totalItemCount;
    int firstVisibleItem;
    private int previousTotal = 0;
    private boolean loading = false; // True if we are still waiting for the last set of data to load.
    private int visibleThreshold = 2; // The minimum amount of items to have below your current scroll position before loading more.
    private int current_page = 1;
    private LinearLayoutManager mLinearLayoutManager;

    public EndlessRecyclerOnScrollListener(LinearLayoutManager linearLayoutManager) {
        this.mLinearLayoutManager = linearLayoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Upward scrolls never trigger a load.
        if (dy < 0)
            return;
        visibleItemCount = recyclerView.getChildCount();
        totalItemCount = mLinearLayoutManager.getItemCount();
        firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();
        synchronized (this) {
            // Example: with 20 items, 5 rows on screen and the first visible at 13, 20 - 5 = 15 <=
            // 13 + 2, so page 2 is requested (current_page starts at 1).
            if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
                // End has been reached
                current_page++;
                // Set before onLoadMore, so a setLoading(false) made synchronously inside it
                // holds.
                loading = true;
                onLoadMore(current_page);
            }
        }
    }

    public abstract void onLoadMore(int current_page);

    /**
     * Must be reset to false after each page arrives, or no further onLoadMore calls happen.
     */
    public void setLoading(boolean isLoading){
        loading = isLoading;
    }
}
