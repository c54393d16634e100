// Stand-in for the app maker's own helper library co.pamobile.pacore (not served): adapter of the
// entries of one list (the inner list of a group, or a plain list). Subclasses create and bind the
// rows and report row clicks to onItemClickListener.
package co.pamobile.pacore.View.GroupRecycler;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import co.pamobile.pacore.View.RecyclerItemClickListener;

import java.util.ArrayList;

public abstract class SingleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ArrayList<Object> dataSource;
    public RecyclerItemClickListener.OnItemClickListener onItemClickListener;

    public SingleAdapter(Context context, ArrayList<Object> dataSource) {
        this.context = context;
        this.dataSource = dataSource;
    }

    public Context getContext() {
        return context;
    }

    public ArrayList<Object> getDataSource() {
        return dataSource;
    }

    /**
     * Keeps the given list (not a copy) and redraws every row.
     */
    public void setDataSource(ArrayList<Object> dataSource) {
        this.dataSource = dataSource;
        notifyDataSetChanged();
    }

    /**
     * Read by subclasses when they bind a row; set it before the rows are bound.
     */
    public void setItemClickListener(RecyclerItemClickListener.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return dataSource.size();
    }
}
