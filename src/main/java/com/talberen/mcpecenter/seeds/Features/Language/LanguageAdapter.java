/*
 * Backs the language list. Each row inflates item_language once, reuses it when recycled, and
 * shows only the map's name entry. Positions index the shared list directly.
 */
package com.talberen.mcpecenter.seeds.Features.Language;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talberen.mcpecenter.seeds.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One row per language map (LanguageFragment's KEY_NAME, KEY_CODE), showing its name.
 */
public class LanguageAdapter extends BaseAdapter {
    private Activity activity;
    /**
     * Stored by reference, not copied, so later changes to the list show after
     * notifyDataSetChanged.
     */
    private ArrayList<HashMap<String, String>> data;

    public LanguageAdapter(Activity activity, ArrayList<HashMap<String, String>> data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // A recycled row keeps its view; only the title text is reset below.
        if (view == null) {
            view = activity.getLayoutInflater().inflate(R.layout.item_language, parent, false);
        }
        HashMap<String, String> language = data.get(position);
        TextView title = view.findViewById(R.id.tv_title);
        // Only KEY_NAME is shown. A map without it gives setText(null), which shows empty text.
        title.setText(language.get(LanguageFragment.KEY_NAME));
        return view;
    }
}
