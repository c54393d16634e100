// Stand-in for the app maker's own helper library co.pamobile.pacore (not served): outer adapter of
// a list of groups (GroupItem entries). Subclasses create and bind the group rows, each with its
// own inner SingleAdapter, and report inner clicks to groupOnItemClickListener.
package co.pamobile.pacore.View.GroupRecycler;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class GroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ArrayList<Object> dataSource;
    public GroupOnItemClickListener groupOnItemClickListener;

    public GroupAdapter(Context context, ArrayList<Object> dataSource) {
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
     * Empties the current list and redraws.
     */
    public void clearDataSource() {
        dataSource.clear();
        notifyDataSetChanged();
    }

    public void setGroupOnItemClickListener(GroupOnItemClickListener groupOnItemClickListener) {
        this.groupOnItemClickListener = groupOnItemClickListener;
    }

    @Override
    public int getItemCount() {
        return dataSource.size();
    }
}
