// Stand-in for the app maker's own helper library co.pamobile.pacore (not served): adapter of the
// entries of one list (the inner list of a group, or a plain list). Subclasses create and bind the
// rows and report row clicks to onItemClickListener.
package co.pamobile.pacore.View.GroupRecycler;

import android.content.Context;

import co.pamobile.pacore.View.RecycleViewAdapterPattern;
import co.pamobile.pacore.View.RecyclerItemClickListener;

import java.util.ArrayList;

public abstract class SingleAdapter extends RecycleViewAdapterPattern {
    public RecyclerItemClickListener.OnItemClickListener onItemClickListener;

    public SingleAdapter(Context context, ArrayList<Object> dataSource) {
        super(context, dataSource);
    }

    /**
     * Read by subclasses when they bind a row; set it before the rows are bound.
     */
    public void setItemClickListener(RecyclerItemClickListener.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
