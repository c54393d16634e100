/*
 * Shows Pack entries as rows with name, date and a checkbox, keeping the checkbox state in
 * ManageFragment.chkArray, a static list indexed by row position that is shared with the fragment.
 * Checking or unchecking a box writes true or false at that row's index, and each newly built row
 * restores a checked box from it. chkArray therefore needs at least as many entries as data, or
 * the get and set calls throw.
 */
package com.talberen.mcpecenter.seeds.Features.Detail.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.talberen.mcpecenter.seeds.Features.ManageItem.ManageFragment;
import com.talberen.mcpecenter.seeds.Model.Pack;
import com.talberen.mcpecenter.seeds.R;

import java.text.SimpleDateFormat;
import java.util.List;

public class PackAdapter extends BaseAdapter {

    private Activity mActivity;
    private List<Pack> data;
    private LayoutInflater inflater=null;

    public PackAdapter(Activity activity, List<Pack> d) {
        mActivity = activity;
        data = d;
        inflater = (LayoutInflater)mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Pack getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A fresh row is inflated on every call, so the checkbox state comes only from chkArray
        // below.
        View vi = inflater.inflate(R.layout.custom_listview_addon, null);
        final Pack pack = data.get(position);
        TextView txtName = vi.findViewById(R.id.txtName);
        TextView txtDate = vi.findViewById(R.id.txtDate);
        final CheckBox cbAddon = vi.findViewById(R.id.cbAddon);

        // The listener is attached before the restore below, so setChecked(true) there fires it
        // and writes true back into the same slot, leaving it unchanged.
        cbAddon.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
               // Reading cbAddon gives the same value as the isChecked argument, since this
               // listener is only on cbAddon.
               if(cbAddon.isChecked())
               {
                   ManageFragment.chkArray.set(position, true);
               }
               else
               {
                   ManageFragment.chkArray.set(position, false);
               }
            }
        });


        txtName.setText(pack.getName());
        // A null pack date makes format throw.
        txtDate.setText(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(pack.getDate()));

        // Null and false entries both leave the box as inflated; only true checks it.
        if(ManageFragment.chkArray.get(position)!=null) {
            if (ManageFragment.chkArray.get(position))
                cbAddon.setChecked(true);
        }

        return vi;
    }

}
