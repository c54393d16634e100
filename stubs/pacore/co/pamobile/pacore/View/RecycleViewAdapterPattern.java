// Stand-in for the app maker's own helper library co.pamobile.pacore (not served): RecyclerView
// adapter base over a list of Objects. Subclasses create and bind the rows; a null data source
// shows no rows.
package co.pamobile.pacore.View;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import co.pamobile.pacore.Listener.AdapterOnItemClick;

import java.util.ArrayList;

public abstract class RecycleViewAdapterPattern extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ArrayList<Object> dataSource;
    /**
     * Read by subclasses when they bind a row; set it before the rows are bound.
     */
    public AdapterOnItemClick adapterOnItemClick;

    public RecycleViewAdapterPattern(Context context, ArrayList<Object> dataSource) {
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

    @Override
    public int getItemCount() {
        return dataSource == null ? 0 : dataSource.size();
    }
}
