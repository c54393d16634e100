/*
 * List adapter for FAQ entries, where each entry is a map from the QuestionFragment keys to
 * strings, with a text filter over the question text. It keeps two lists: data, the full set given
 * to the constructor, and filter_data, the entries currently shown. getCount, getItem and getView
 * read only filter_data. The filter builds a new list from data and publishes it by swapping
 * filter_data and notifying the list view, so filtering never changes data.
 */
package com.talberen.mcpecenter.seeds.Features.Question;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talberen.mcpecenter.seeds.R;

import java.util.ArrayList;
import java.util.HashMap;

public class QuestionAdapter extends BaseAdapter implements Filterable {

    /**
     * Filtering always searches this full list, so a shorter query can bring back entries that an
     * earlier, longer query removed.
     */
    private ArrayList<HashMap<String, String>> data;

    /**
     * Starts as the same list object as data and stays that way until the first filter result is
     * published.
     */
    private ArrayList<HashMap<String, String>> filter_data;

    /**
     * Because this field is static, the inflater from the most recently constructed adapter is
     * shared by every instance.
     */
    private static LayoutInflater inflater = null;

    private Activity activity;

    public QuestionAdapter(Activity a, ArrayList<HashMap<String, String>> d) {
        activity = a;
        data = d;
        filter_data = d;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return filter_data.size();
    }

    @Override
    public Object getItem(int arg0) {
        return filter_data.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        // The id is the position in the filtered list, so an entry's id changes whenever the
        // filter result changes.
        return arg0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        // Rows are reused when convertView is given; text and image visibility are set below for
        // every entry, so nothing from the old entry stays visible.
        if (convertView == null)
            vi = inflater.inflate(R.layout.row_question, null);

        TextView question = vi.findViewById(R.id.tv_question);
        TextView answer = vi.findViewById(R.id.tv_answer);
        ImageView image_question = vi.findViewById(R.id.img_question);

        HashMap<String, String> questionOBJ = new HashMap<String, String>();
        questionOBJ = filter_data.get(position);

        question.setText(questionOBJ.get(QuestionFragment.KEY_QUESTION));
        answer.setText(questionOBJ.get(QuestionFragment.KEY_ANSWER));

        // An entry with an empty image URL hides the image, and any other value is loaded with
        // Glide.
        if (questionOBJ.get(QuestionFragment.KEY_IMAGE_URL).equals("")){
            image_question.setVisibility(View.GONE);
        }else {
            // a recycled row may have been hidden for an entry without image
            image_question.setVisibility(View.VISIBLE);
            Glide.with(activity)
                    .load(questionOBJ.get(QuestionFragment.KEY_IMAGE_URL))
                    .placeholder(R.drawable.default_icon)
                    .fitCenter()
                    .into(image_question);
        }

        return vi;
    }

    public Filter getFilter() {
        return new Filter() {
            @SuppressWarnings("unchecked")
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // A null or empty query restores the full list by publishing data itself.
                if (constraint == null || constraint.length() == 0) {
                    results.values = data;
                    results.count = data.size();
                } else {
                    ArrayList<HashMap<String, String>> FilteredArrList = new ArrayList<HashMap<String, String>>();

                    // Matching is a case-insensitive substring test on the question text only; for
                    // example, the query "Seed" keeps an entry whose question contains "seeds".
                    // Answers are not searched.
                    for (HashMap<String, String> q : data) {
                        if (q.get(QuestionFragment.KEY_QUESTION).toLowerCase()
                                .contains(constraint.toString().toLowerCase())) {
                            FilteredArrList.add(q);
                        }
                    }

                    results.values = FilteredArrList;
                    results.count = FilteredArrList.size();
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint,
                                          FilterResults results) {
                // Android runs performFiltering on a worker thread and publishResults on the UI
                // thread, so filter_data is replaced only here, on the UI thread.
                filter_data = (ArrayList<HashMap<String, String>>) results.values;
                notifyDataSetChanged();
            }
        };
    }

}
