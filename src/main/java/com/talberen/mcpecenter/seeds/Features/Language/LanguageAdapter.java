package com.talberen.mcpecenter.seeds.Features.Language;

import android.app.Activity;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talberen.mcpecenter.seeds.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * One row per language map (LanguageFragment's KEY_NAME, KEY_CODE). The language stored under
 * "language", or the device's when none is stored, is shown in bold.
 */
public class LanguageAdapter extends BaseAdapter {
    private Activity activity;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = activity.getLayoutInflater().inflate(R.layout.item_language, parent, false);
        }
        String current = PreferenceManager.getDefaultSharedPreferences(activity)
                .getString("language", Locale.getDefault().getLanguage());
        HashMap<String, String> language = data.get(position);
        TextView title = (TextView) view.findViewById(R.id.tv_title);
        title.setText(language.get(LanguageFragment.KEY_NAME));
        title.setTypeface(null, current.equals(language.get(LanguageFragment.KEY_CODE)) ? Typeface.BOLD : Typeface.NORMAL);
        return view;
    }
}
