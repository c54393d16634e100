// Stand-in for the app maker's own helper library co.pamobile.pacore (not served): outer adapter of
// a list of groups (GroupItem entries). Subclasses create and bind the group rows, each with its
// own inner SingleAdapter, and report inner clicks to groupOnItemClickListener.
package co.pamobile.pacore.View.GroupRecycler;

import android.content.Context;

import co.pamobile.pacore.View.RecycleViewAdapterPattern;

import java.util.ArrayList;

public abstract class GroupAdapter extends RecycleViewAdapterPattern {
    public GroupOnItemClickListener groupOnItemClickListener;

    public GroupAdapter(Context context, ArrayList<Object> dataSource) {
        super(context, dataSource);
    }

    /**
     * Empties the current list and redraws.
     */
    public void clearDataSource() {
        getDataSource().clear();
        notifyDataSetChanged();
    }

    public void setGroupOnItemClickListener(GroupOnItemClickListener groupOnItemClickListener) {
        this.groupOnItemClickListener = groupOnItemClickListener;
    }
}
