/*
 * Lists news grouped by day, with a spinner that orders the groups newest or oldest first.
 * onCreateView injects the services, then loadNewsList puts an empty group adapter on the
 * RecyclerView and sends a POST with limit_amount 10. When the response arrives, items is stored
 * and sortGroupByTime builds newest-first groups; later spinner picks regroup the same items.
 * Tapping a child opens its detail through goNewsDetailService. A back-stack listener is added on
 * view creation and removed on view destruction. It calls onResume again whenever this fragment is
 * back in the content container, which restores the back icon.
 */
package com.talberen.mcpecenter.seeds.Features.News;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import co.pamobile.pacore.Process.ProgressAsyncTask;
import co.pamobile.pacore.Utilities.ArrayConvert;
import co.pamobile.pacore.Utilities.JsonConvert;
import co.pamobile.pacore.View.FragmentPattern;
import co.pamobile.pacore.View.GroupRecycler.GroupAdapter;
import co.pamobile.pacore.View.GroupRecycler.GroupItem;
import co.pamobile.pacore.View.GroupRecycler.GroupOnItemClickListener;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.android.volley.request.StringRequest;
import com.talberen.mcpecenter.seeds.DependencyInjection.MineCraftApp;
import com.talberen.mcpecenter.seeds.Features.Home.MainActivity;
import com.talberen.mcpecenter.seeds.Features.News.NewsDataList.GroupNewsAdapter;
import com.talberen.mcpecenter.seeds.Network.Models.NewsItem;
import com.talberen.mcpecenter.seeds.R;
import com.talberen.mcpecenter.seeds.Service.Interface.IGoNewsDetailService;
import com.talberen.mcpecenter.seeds.Service.Interface.IVolleyService;
import com.talberen.mcpecenter.seeds.Utils.TimeParse;
import com.talberen.mcpecenter.seeds.Utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class NewsFragment extends FragmentPattern {
    // ===========================================================
    // Fields
    // ===========================================================
    String TAG = "NewsFragment";

    NewsView newsView;
    /**
     * Null until the list response parses; while it is null, spinner picks do nothing.
     */
    public NewsItem[] items;

    Object item;
    @Inject
    IGoNewsDetailService goNewsDetailService;

    @Inject
    public IVolleyService volleyService;

    GroupAdapter groupAdapter;
    /**
     * One GroupItem per distinct day. It is emptied and refilled on every regroup and mirrored
     * into the adapter's data source.
     */
    ArrayList<GroupItem> groupItemArrayList;

    ArrayList<String> arrCategory = null;
    String[] arrFilter = null;

    // ===========================================================
    // Methods for/from SuperClass/Interfaces
    // ===========================================================
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Held in a field so onDestroyView can remove the same listener instance that onCreateView
     * added.
     */
    FragmentManager.OnBackStackChangedListener backStackListener;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this removal, a listener from a destroyed view would stay on the activity's
        // fragment manager and keep running on each back-stack change.
        getActivity().getSupportFragmentManager().removeOnBackStackChangedListener(backStackListener);
    }

    @Override
    public void onResume() {
        ((MainActivity)getContext()).setBackIcon();
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news, container, false);
        ButterKnife.bind(this, view);

        ((MineCraftApp) getActivity().getApplication()).getGeneralComponent().Inject(this);

        newsView = new NewsView(view);

        // The order matters: position 0 is newest and 1 is oldest, and these are the sort codes
        // sortGroupByTime takes.
        arrFilter = new String[]{
                getString(R.string.newest),
                getString(R.string.oldest)
        };

        // The request starts before setupSpinner runs, but its response is handled later through a
        // listener, after the adapter has been set up.
        loadNewsList();

        setupSpinner();

        //Set icon menu
        ((MainActivity)getContext()).setBackIcon();

        //Back from Detail
        backStackListener = getListener();
        getActivity().getSupportFragmentManager().addOnBackStackChangedListener(backStackListener);
        return view;
    }

    public FragmentManager.OnBackStackChangedListener getListener() {
        return new FragmentManager.OnBackStackChangedListener() {
            public void onBackStackChanged() {
                // The listener can fire after this fragment has left its activity, so a null
                // activity is skipped.
                if(getActivity() != null) {
                    FragmentManager manager = getActivity().getSupportFragmentManager();
                    if(manager != null) {
                        Fragment cFrag = manager.findFragmentById(R.id.content);

                        // Only fires when a NewsFragment is the current content again, e.g. after
                        // the detail or comment fragment is popped, so the back icon is set anew.
                        if(cFrag instanceof NewsFragment) {
                            ((NewsFragment) cFrag).onResume();
                        }
                    }
                }

            }
        };
    }

    private void setupSpinner() {
        List listFilter = Arrays.asList(arrFilter);
        ArrayAdapter adapterFilter = new ArrayAdapter(getContext(), R.layout.spinner_dropdown_layout, listFilter);
        newsView.spFilter.setAdapter(adapterFilter);
        newsView.spFilter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The spinner position is passed straight through as the sort code, so position 1
                // regroups oldest first.
                if(items != null) {
                    ArrayList<NewsItem> tempArr = ArrayConvert.toArrayList(Arrays.asList(items));
                    sortGroupByTime(tempArr, i);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    public void loadNewsList(){
        // Must exist before any response arrives, since sortGroupByTime clears and refills this
        // list.
        groupItemArrayList = new ArrayList<>();

        Map<String, String> params = new HashMap<>();
        params.put("limit_amount", "10");
        new GetAllNewsItem(getContext(), params).execute();

        // The adapter starts empty. sortGroupByTime, which the response triggers, relies on
        // groupAdapter already being set by then.
        groupAdapter = new GroupNewsAdapter(getContext(), ArrayConvert.toObjectArray(groupItemArrayList));
        groupAdapter.setGroupOnItemClickListener(new GroupOnItemClickListener() {
            @Override
            public void OnGroupItemClick(int groupPosition, int childPosition) {
                Log.e(TAG, String.valueOf(groupPosition) + ":" + String.valueOf(childPosition));
                // groupPosition selects the day group, and childPosition indexes the news
                // item within that group.
                GroupItem groupItem = (GroupItem) groupAdapter.getDataSource().get(groupPosition);
                // The child is taken from the group's own item list, so its index counts within
                // that day only.
                goNewsDetailService.goNewsDetailItem(getContext(),
                        groupItem.getListSingleItem().get(childPosition));
            }
        });

        newsView.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        newsView.recyclerView.setAdapter(groupAdapter);
        newsView.recyclerView.setHasFixedSize(false);
        newsView.recyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Turns each item's creation time into a day key such as "MMMM dd, yyyy", keeping keys unique
     * in first-seen order. It sorts the keys by mode (0 newest, 1 oldest, any other value keeps
     * first-seen order), then builds one group per key with that day's items in input order. For
     * example, three items from two days give two groups, sized 2 and 1.
     */
    public void sortGroupByTime(ArrayList<NewsItem> newsItemArrayList, int sort)
    {
        ArrayList<String> tempGroupKey = new ArrayList<String>();

        //Init group key
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMMM dd, yyyy");
        for (NewsItem newsItem : newsItemArrayList
                ) {
            Date date = TimeParse.parse(newsItem.getNewsCreateAt(), "yyyy-MM-dd HH:mm:ss");
            String strDate = dateFormat.format(date);
            // Several items from the same day share one key, so each day yields exactly one group.
            if(!tempGroupKey.contains(strDate)) {
                tempGroupKey.add(strDate);
            }
        }

        //Clear all data
        groupItemArrayList.clear();
        // Both the list and the adapter are cleared first, so regrouping replaces the groups
        // instead of adding to them.
        groupAdapter.clearDataSource();

        //init items of group
        if(sort == 0){
            //Newest first
            Collections.sort(tempGroupKey, new GroupComparator(0));
        } else if(sort == 1){
            //Oldest first
            Collections.sort(tempGroupKey, new GroupComparator(1));
        }

        for(String strGroup : tempGroupKey)
        {
            ArrayList<NewsItem> tempNewsItem = new ArrayList<>();
            // Every item is parsed again for every group, so the work grows with items times days.
            for (NewsItem newsItem : newsItemArrayList
                    ) {
                Date date = TimeParse.parse(newsItem.getNewsCreateAt(), "yyyy-MM-dd HH:mm:ss");
                String tempDate = dateFormat.format(date);
                if (strGroup.equals(tempDate)) {
                    tempNewsItem.add(newsItem);
                }
            }
            GroupItem groupItem = new GroupItem(strGroup, ArrayConvert.toObjectArray(tempNewsItem));
            groupItemArrayList.add(groupItem);
            // Runs once per group, each time giving the adapter the whole list built so far. After
            // the loop, the adapter holds every group.
            groupAdapter.setDataSource(ArrayConvert.toObjectArray(groupItemArrayList));
        }

        // A single notify after all groups are built redraws the list once.
        groupAdapter.notifyDataSetChanged();
    }

    /**
     * Orders day keys by parsing them back with the same pattern used to make them, so keys
     * compare as dates and not as text.
     */
    private class GroupComparator implements Comparator<String>  {
        int sortType = 0; // 0 for descending order, 1 for ascending sort

        GroupComparator(int sortType) {
            this.sortType = sortType;
        }

        public int compare(String g1, String g2) {
            if(sortType == 0) {
                // Mode 0 swaps the arguments, giving descending order, e.g. a later day sorts
                // before an earlier one.
                return (TimeParse.parse(g2, "MMMM dd, yyyy")).compareTo(TimeParse.parse(g1, "MMMM dd, yyyy"));
            } else if (this.sortType == 1) {
                return (TimeParse.parse(g1, "MMMM dd, yyyy")).compareTo(TimeParse.parse(g2, "MMMM dd, yyyy"));
            } else {
                // Any other mode reports equal; because Collections.sort is stable, the keys keep
                // their first-seen order.
                return 0;
            }
        }
    }

    public void setData(Object item){
        this.item = item;
    }

    /**
     * onDoing only queues the request. The parsing and grouping happen later in the Volley
     * listener, so onTaskComplete has nothing to do.
     */
    public class GetAllNewsItem extends ProgressAsyncTask{

        Map<String, String> params = null;
        public GetAllNewsItem(Context context, Map<String, String> params) {
            super(context);
            this.params = params;
        }

        @Override
        public void onDoing() {
             RequestQueue requestQueue = volleyService.getRequestQueue(NewsFragment.this.getContext());
             StringRequest stringRequest = new StringRequest(Request.Method.POST,
                    "https://server.example/mine-craft-sv/index.php/general/get_all_newest_news", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    // If parsing yields null, items stays null, the groups stay empty and the
                    // spinner keeps ignoring picks.
                    items = JsonConvert.getArray(response, NewsItem[].class);
                    if(items != null) {
                        //Get list NewsItem
                        ArrayList<NewsItem> tempArr = ArrayConvert.toArrayList(Arrays.asList(items));

                        // The first grouping uses mode 0, newest first, which matches the
                        // spinner's first entry.
                        sortGroupByTime(tempArr, 0);

                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // The message is shown only while the fragment is still attached to an
                    // activity.
                    if (getActivity() != null) Utils.showMessage(getActivity(), "Loading news failed !!");
                }
            }){
                @Override
                protected Map<String, String> getParams() {
                    // Sends the map given to the constructor, e.g. limit_amount=10 from
                    // loadNewsList.
                    return GetAllNewsItem.this.params;
                }
            };
            // Caching is turned off so each load asks the server again.
            stringRequest.setShouldCache(false);
            requestQueue.add(stringRequest);
        }

        @Override
        public void onTaskComplete(Void result) {

        }
    }
}
