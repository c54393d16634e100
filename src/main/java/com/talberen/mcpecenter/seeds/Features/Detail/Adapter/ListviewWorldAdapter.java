/*
 * Shows World entries in a ListView, one custom_listview_map row each, with name, formatted date
 * and capacity. The list is held by reference, so count and items follow later changes once the
 * list view is refreshed.
 */
package com.talberen.mcpecenter.seeds.Features.Detail.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talberen.mcpecenter.seeds.Model.World;
import com.talberen.mcpecenter.seeds.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ListviewWorldAdapter extends BaseAdapter {
    private Activity mActivity;
    private List<World> data;
    private LayoutInflater inflater=null;

    public ListviewWorldAdapter(Activity activity, List<World> d) {
        mActivity = activity;
        data = d;
        // The inflater comes from the activity, so rows use the activity's theme.
        inflater = (LayoutInflater)mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public World getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift when entries are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a fresh row and ignores convertView, so nothing carries over from an
        // earlier row.
        View vi = inflater.inflate(R.layout.custom_listview_map, null);

        TextView txtName = vi.findViewById(R.id.txtName);
        TextView txtDate = vi.findViewById(R.id.txtDate);
        TextView txtCap = vi.findViewById(R.id.txtCapacity);
        World world = data.get(position);
        Date dt = world.getDate();
        // Pattern gives two-digit day and month, four-digit year and 24-hour time in the default
        // locale and time zone; a null date from getDate makes format throw.
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        String formattedDate= dateFormat.format(dt);

        //Assign values;
        txtName.setText(world.getName());
        txtDate.setText(formattedDate);
        txtCap.setText(world.getCapacity());

        return vi;
    }
}
