/*
 * Shows one item type as a paged, sortable list. When the view is created it fetches items from
 * one of two server endpoints and keeps the full parsed set in totalItems, then refilters each
 * time the reply, a spinner choice or a swipe refresh arrives. Filtering drops items without a
 * category id, and sortGroupByTime either orders the rest by date or download count or keeps only
 * favorites, putting the result in listAfterFilter. SplitListAfterFilter moves the first ten into
 * listCurrentItems for the adapter, and each load-more request moves up to ten more after a
 * one-second delay. setLoad_type and setItemType must be called before the view is created,
 * because the first request and the spinner label read them.
 */
package com.talberen.mcpecenter.seeds.Features.ListItem;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.pamobile.pacore.Utilities.ArrayConvert;
import co.pamobile.pacore.Utilities.JsonConvert;
import co.pamobile.pacore.View.FragmentPattern;

import com.talberen.mcpecenter.seeds.DependencyInjection.MineCraftApp;
import com.talberen.mcpecenter.seeds.Features.Detail.GoDetailAction.GoDetailAction;
import com.talberen.mcpecenter.seeds.Features.Home.MainActivity;
import com.talberen.mcpecenter.seeds.Features.ListItem.DataList.OnLoadMoreListener;
import com.talberen.mcpecenter.seeds.Features.ListItem.DataList.SingleListItemAdapter;
import com.talberen.mcpecenter.seeds.Model.Const;
import com.talberen.mcpecenter.seeds.Model.LOAD_TYPE;
import com.talberen.mcpecenter.seeds.Network.Models.Item;
import com.talberen.mcpecenter.seeds.Process.NetworkAsyncTask;
import com.talberen.mcpecenter.seeds.R;
import com.talberen.mcpecenter.seeds.Service.Interface.IVolleyService;
import com.talberen.mcpecenter.seeds.Utils.SharedPreference;
import com.talberen.mcpecenter.seeds.Utils.TimeParse;
import com.talberen.mcpecenter.seeds.Utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class FragmentListItem extends FragmentPattern {

    final static String TAG = "Fragment ListItem";

    @Inject
    public IVolleyService volleyService;
    /**
     * Set by setItemType; it picks the category spinner label, and LoadHotItems sends it as
     * category_id.
     */
    int item_type;
    ListItemView listItemView;
    AlertDialog alertDialog;
    /**
     * Items handed to the adapter so far; it grows in pages of at most ten.
     */
    public ArrayList<Item> listCurrentItems = new ArrayList<>();
    /**
     * Filtered, sorted items not yet shown; each page is taken from its front, so this list
     * shrinks as listCurrentItems grows.
     */
    public ArrayList<Item> listAfterFilter = new ArrayList<>();
    SingleListItemAdapter listItemAdapter;
    private LinearLayoutManager mLayoutManager;
    ArrayList<String> arrCategory = null;
    String[] arrFilter = null;
    /**
     * Holds the full parsed reply or the list given to setTotalItems; it stays null until one of
     * them runs, which the spinner listeners check.
     */
    public ArrayList<Item> totalItems;
    /**
     * Both start at 0; currentFilter is the filter spinner position and becomes the comparator's
     * sortType.
     */
    int currentCategory = 0;
    int currentFilter = 0;

    private LOAD_TYPE load_type = LOAD_TYPE.ALL;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the fragment, and load-more pages are added there.
     */
    protected Handler handler = new Handler();

    /**
     * Only the first request depends on this being set before onCreateView; later calls affect
     * only swipe refreshes.
     */
    public void setLoad_type(LOAD_TYPE load_type) {
        this.load_type = load_type;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    FragmentManager.OnBackStackChangedListener backStackListener;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the listener added in onCreateView, so a destroyed view leaves none behind on
        // the activity's fragment manager.
        getActivity().getSupportFragmentManager().removeOnBackStackChangedListener(backStackListener);
    }

    /**
     * The host must be MainActivity with a support action bar, or the casts and
     * getSupportActionBar calls fail; the back-stack listener calls this again to restore the back
     * arrow when this fragment is on top.
     */
    @Override
    public void onResume() {
        ((MainActivity) getContext()).setBackIcon();
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.tint_ic_action_back));
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list_item, container, false);
        // The progress dialog stays up until sortGroupByTime dismisses it after the first filtered
        // result.
        alertDialog = Utils.simpleProgressDialog(getContext());
        alertDialog.show();
        listItemView = new ListItemView(view);

        ((MineCraftApp) getActivity().getApplication()).getGeneralComponent().Inject(this);

        // Keep positions 0, 1 and 2 in this order, because ItemComparator and sortGroupByTime read
        // the chosen position as sortType: 0 is newest, 1 is by download count and 2 is favorites.
        arrFilter = new String[]{
                getString(R.string.newest),
                getString(R.string.hottest),
                getString(R.string.favorites)
        };

        // Both set up the widgets and adapter that the reply callback fills, so they run before
        // the request is sent.
        SetupAdapter();
        setupSpinner();

        // load_type picks the endpoint once here; the swipe refresh listener checks it again on
        // each refresh.
        if (load_type.equals(LOAD_TYPE.ALL))
            LoadListItems();
        else
            LoadHotItems();

        ((MainActivity) getContext()).setBackIcon();
        // A listener is added every time the view is created and removed with the view.
        backStackListener = getListener();
        getActivity().getSupportFragmentManager().addOnBackStackChangedListener(backStackListener);


        return view;
    }

    private void LoadListItems() {

        // Response gets the reply body as a string, parses it as an Item array and replaces
        // totalItems completely.
        new NetworkAsyncTask(getActivity()) {
            @Override
            public void Response(String s) {
                listCurrentItems.clear();

                totalItems = ArrayConvert.toArrayList(JsonConvert.getArray(s, Item[].class));

                listItemView.swipeRefreshLayout.setRefreshing(false);
                // Refilters with the current spinner positions, so a refresh keeps the chosen
                // sort; this clears both lists again.
                filterItemsByCategory(currentCategory, currentFilter);
            }

            @Override
            public Map<String, String> getListParams() {
                Map<String, String> params = new HashMap<>();
                params.put("type_id", "6");
                params.put("limit_amount", "0");

                return params;
            }

            @Override
            public String getAPI_URL() {
                return "https://seeds-server.example/mine-craft-sv/index.php/general/get_item_by_type";
            }
        }.execute();
    }

    private void LoadHotItems() {
        new NetworkAsyncTask(getActivity()) {
            @Override
            public void Response(String s) {
                listCurrentItems.clear();

                totalItems = ArrayConvert.toArrayList(JsonConvert.getArray(s, Item[].class));

                listItemView.swipeRefreshLayout.setRefreshing(false);
                filterItemsByCategory(currentCategory, currentFilter);

            }

            @Override
            public Map<String, String> getListParams() {
                Map<String, String> params = new HashMap<>();
                params.put("item_type", "6");
                // This endpoint receives the fragment's item_type as category_id.
                params.put("category_id", String.valueOf(item_type));
                params.put("limit_count", "0");

                return params;
            }

            @Override
            public String getAPI_URL() {
                return "https://seeds-server.example/mine-craft-sv/index.php/MainHome/get_hot_item_by_category";
            }
        }.execute();
    }


    /**
     * After any back-stack change, calls onResume on the FragmentListItem in R.id.content, if one
     * is there, so returning to a list restores its back arrow. A null activity or manager skips
     * the work.
     */
    public FragmentManager.OnBackStackChangedListener getListener() {
        return new FragmentManager.OnBackStackChangedListener()
        {
            public void onBackStackChanged()
            {
                if (getActivity() != null) {
                    FragmentManager manager = getActivity().getSupportFragmentManager();

                    if (manager != null) {
                        Fragment currentFragment = manager.findFragmentById(R.id.content);

                        if (currentFragment instanceof FragmentListItem)
                        {
                            FragmentListItem fragment = (FragmentListItem) currentFragment;
                            fragment.onResume();
                        }
                    }
                }

            }
        };
    }

    public void SetupAdapter(){

        listItemView.swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        if (load_type.equals(LOAD_TYPE.ALL))
                            LoadListItems();
                        else
                            LoadHotItems();
                    }
                }
        );

        listItemView.recyclerView.setHasFixedSize(true);

        mLayoutManager = new LinearLayoutManager(getActivity());
        listItemView.recyclerView.setLayoutManager(mLayoutManager);
        // The adapter starts empty and gets items only through setDataSource.
        listItemAdapter = new SingleListItemAdapter(getContext(), new ArrayList<Item>(), listItemView.recyclerView);
        listItemView.recyclerView.setAdapter(listItemAdapter);

        listItemAdapter.setAdapterLoadListener(new AdapterLoadListener() {
            @Override
            public void onLoadFinish() {

            }

        });

        listItemAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is added after a 1000 ms delay on handler. An empty listAfterFilter
                // means nothing is left, and the callback ends without calling setLoaded.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (listAfterFilter.size() == 0)
                            return;

                        // The branch depends on the size of totalItems, not on what remains.
                        // Example: with 23 items in total and 13 left after the first page, this
                        // run moves 10 and leaves 3, and the next run moves those 3 and breaks on
                        // the empty list.
                        if (totalItems.size() >= 10) {
                            for (int i = 0; i < 10; i++) {
                                if (listAfterFilter.size() > 0 && listAfterFilter.get(0) != null) {
                                    listCurrentItems.add(listAfterFilter.get(0));
                                    listAfterFilter.remove(0);
                                    listItemAdapter.setLoaded();
                                }
                                else
                                    break;
                            }
                            listItemAdapter.notifyDataSetChanged();
                        } else {
                            // With fewer than ten items in total, everything that remains moves at
                            // once.
                            listCurrentItems.addAll(listAfterFilter);
                            listAfterFilter.clear();
                            listItemAdapter.notifyItemInserted(listCurrentItems.size());
                            listItemAdapter.setLoaded();
                        }

                        // The same listCurrentItems is handed back to the adapter after every
                        // page.
                        listItemAdapter.setDataSource(listCurrentItems);

                    }

                }, 1000);
            }

        });

        // A click casts the row data to Item and opens its detail screen.
        listItemAdapter.setOnItemClickListener((position, data) -> {
            Item item = (Item) data;
            new GoDetailAction().goDetail(getActivity(), item);

        });

    }

    /**
     * setupSpinner and LoadHotItems read this value, so call it before the view is created.
     */
    public void setItemType(int item_type){
        this.item_type = item_type;
    }

    /**
     * A null array leaves an empty list rather than null, so the spinner listeners will still
     * filter.
     */
    public void setTotalItems(Item[] items){
        if (items == null){
            totalItems = new ArrayList<>();
            return;
        }

        totalItems = ArrayConvert.toArrayList(items);
    }

    private void setupSpinner() {
        arrCategory = new ArrayList<>();
        // The category spinner holds only this one name and is disabled below, so its position
        // stays 0 and every category is shown.
        // The label is the category's name, or the type's name when item_type is no category.
        String label = Const.all_categories.get(String.valueOf(item_type));
        arrCategory.add(label != null ? label : Const.all_item_type.get(String.valueOf(item_type)));

        ArrayAdapter<String> categories = new ArrayAdapter<>(getContext(), R.layout.spinner_dropdown_layout, arrCategory);

        listItemView.spCategory.setAdapter(categories);

        listItemView.spCategory.setFocusable(false);
        listItemView.spCategory.setClickable(false);
        listItemView.spCategory.setEnabled(false);


        // This also fires when the spinner sets its first selection, which can come before the
        // reply; the null check skips filtering until totalItems exists.
        listItemView.spCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                currentCategory = pos;

                if (totalItems == null)
                    return;

                filterItemsByCategory(currentCategory, currentFilter);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        List<String> filters = Arrays.asList(arrFilter);

        ArrayAdapter<String> filterAdapter = new ArrayAdapter<>(getContext(), R.layout.spinner_dropdown_layout, filters);

        listItemView.spFilter.setAdapter(filterAdapter);
        listItemView.spFilter.setSelection(0);
        // Changing the sort refilters from totalItems, so the list starts again at its first page.
        listItemView.spFilter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                currentFilter = pos;

                if (totalItems == null)
                    return;

                filterItemsByCategory(currentCategory, currentFilter);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Moves the first page out of listAfterFilter: ten items if at least ten remain, otherwise all
     * of them. Example: 23 filtered items leave 10 in listCurrentItems and 13 waiting, while 7
     * would all move. The adapter's loading field is cleared before the new list is handed over.
     */
    public void SplitListAfterFilter(){
        listItemAdapter.loading = false;
        if (listAfterFilter.size() >= 10) {
            for (int i = 0; i < 10; i++) {
                // A null entry ends the page early and stays, with everything after it, in
                // listAfterFilter.
                if (listAfterFilter.get(0) != null) {
                    listCurrentItems.add(listAfterFilter.get(0));
                    listAfterFilter.remove(0);
                }
                else
                    break;

            }
        } else  {
            listCurrentItems.addAll(listAfterFilter);
            listAfterFilter.clear();
        }

        listItemAdapter.setDataSource(listCurrentItems);
    }

    /**
     * Rebuilds both lists from totalItems, which must not be null. Items with a null category id
     * are always dropped. With category 0 every other item is kept; otherwise only items whose id
     * parses to that number are kept, and a non-numeric id then throws NumberFormatException.
     */
    public void filterItemsByCategory(int currentCategory, int currentFilter){
        listAfterFilter.clear();;
        listCurrentItems.clear();

        ArrayList<Item> items = new ArrayList<>();
        for(Item item : totalItems) {

            if (item.getCategoryId() == null)
                continue;

            // All
            if(currentCategory == 0)
                items.add(item);

            else {
                if(Integer.valueOf(item.getCategoryId()) == currentCategory)
                    items.add(item);
            }
        }

        // currentFilter becomes sortType, which chooses the order sortGroupByTime uses.
        ItemComparator comparator = new ItemComparator(currentFilter);
        sortGroupByTime(comparator, items);
    }

    /**
     * Linear search by item id; a null list counts as empty, so the result is false.
     */
    public boolean checkExist(Item item, ArrayList<Item> list){

        if (list == null)
            list = new ArrayList<>();

        for (int i = 0; i < list.size(); i++){

            if (list.get(i).getItemId().equals(item.getItemId())){
                return true;
            }
        }
        return false;
    }

    /**
     * For sortType 2, keeps only items whose id is among the saved favorites, in their current
     * order and unsorted. Otherwise it copies every item and sorts them with the comparator. It
     * then dismisses the progress dialog, catching any exception from that, and shows the first
     * page.
     */
    public void sortGroupByTime(ItemComparator comparator, ArrayList<Item> items) {
        listAfterFilter.clear();
        SharedPreference sharedPreference = new SharedPreference();

        if (comparator.sortType == 2){
            ArrayList<Item> favorites = sharedPreference.getFavorites(getContext());
            for (int i = 0; i < items.size(); i++){
                if (checkExist(items.get(i), favorites)){
                    listAfterFilter.add(items.get(i));
                }
            }
        }
        else {
            for (Item item : items){
                listAfterFilter.add(item);
            }
            Collections.sort(listAfterFilter, comparator);
        }

        try {
            if (null!=alertDialog && alertDialog.isShowing()){
                alertDialog.dismiss();
            }
        }catch (Exception e) {
            e.printStackTrace();
        }

        SplitListAfterFilter();
    }

    /**
     * Orders items by sortType; for 0 and 1 the larger value comes first. Example for sortType 1:
     * download counts 5 for o1 and 12 for o2 give 12 compared to 5, a positive result, so the item
     * with 5 goes after the one with 12.
     */
    class ItemComparator implements Comparator<Item>{
        int sortType;
        ItemComparator(int sortType){
            this.sortType = sortType;
        }

        @Override
        public int compare(Item o1, Item o2) {
            if (sortType == 0) { // sort date DESC
                // Create times are parsed with the pattern yyyy-MM-dd HH:mm:ss, and the arguments
                // are swapped so that later times come first.
                return TimeParse.parse(o2.getCreateTime(), "yyyy-MM-dd HH:mm:ss").compareTo
                        (TimeParse.parse(o1.getCreateTime(),"yyyy-MM-dd HH:mm:ss"));
            }
            else if (sortType == 1) { // Sort by download count
                return Integer.valueOf(o2.getDownloadCount()).compareTo(Integer.valueOf(o1.getDownloadCount()));
            }

            else if (sortType == 2) { // Sort by create time ASC
                return TimeParse.parse(o1.getCreateTime(), "yyyy-MM-dd HH:mm:ss").compareTo
                        (TimeParse.parse(o2.getCreateTime(),"yyyy-MM-dd HH:mm:ss"));
            }
            // Any other sortType treats items as equal, so the stable sort keeps their input
            // order.
            return 0;
        }
    }

}
