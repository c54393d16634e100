/*
 * Shows the search results for one keyword, with a category spinner and a sort spinner above the
 * list. onCreateView inflates the layout, injects the Volley service, fills both spinners and
 * posts the search; the reply is parsed into the shared items array. Both spinner listeners
 * rebuild the shown list from items: they filter by category, sort with an ItemComparator picked
 * by the sort position, then give the list to the adapter and update the count text. Tapping a row
 * stores the item in Storage and opens its detail screen. A back stack listener, added in
 * onCreateView and removed in onDestroyView, reruns onResume to restore the back icon.
 */
package com.talberen.mcpecenter.seeds.Features.Search;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import co.pamobile.pacore.Process.ProgressAsyncTask;
import co.pamobile.pacore.Utilities.ArrayConvert;
import co.pamobile.pacore.Utilities.JsonConvert;
import co.pamobile.pacore.View.FragmentPattern;
import co.pamobile.pacore.View.RecyclerItemClickListener;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.android.volley.request.StringRequest;
import com.talberen.mcpecenter.seeds.DependencyInjection.MineCraftApp;
import com.talberen.mcpecenter.seeds.Features.Detail.GoDetailAction.GoDetailAction;
import com.talberen.mcpecenter.seeds.Features.Home.MainActivity;
import com.talberen.mcpecenter.seeds.Features.Storage.Storage;
import com.talberen.mcpecenter.seeds.Features.Storage.StorageConstant;
import com.talberen.mcpecenter.seeds.Model.Const;
import com.talberen.mcpecenter.seeds.Network.Models.Item;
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

public class SearchResultFragment extends FragmentPattern {

    /**
     * Sent unchanged as the search_keyword POST field.
     */
    String search_keyword;
    String TAG = "SearchResultFragment";

    /**
     * Stays empty; it only gives the adapter an initial data source until the reply replaces it.
     */
    ArrayList<Object> singleItemArrayList;

    /**
     * Index 0 is the "all types" entry and the rest are category names, so a category spinner
     * position indexes straight into this list.
     */
    ArrayList<String> arrCategory = null;
    /**
     * Its order must match ItemComparator's sortType values: 0 newest, 1 hottest, 2 favorites.
     */
    String[] arrFilter = null;
    @Inject
    public IVolleyService volleyService;

    SearchResultAdapter searchResultAdapter;
    SearchResultView searchResultView;

    /**
     * Null until a reply parses, and stays null after a failed request; both spinner listeners do
     * nothing while it is null.
     */
    public Item[] items;
    /**
     * Source of the saved favorites used by the Favorites sort option.
     */
    SharedPreference sharedPreference = new SharedPreference();

    public SearchResultFragment() {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    FragmentManager.OnBackStackChangedListener backStackListener;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the listener added in onCreateView, so it does not keep running after this
        // fragment's view is gone.
        getActivity().getSupportFragmentManager().removeOnBackStackChangedListener(backStackListener);
    }

    /**
     * The cast assumes the host activity is MainActivity; any other host throws ClassCastException
     * here.
     */
    @Override
    public void onResume() {
        ((MainActivity) getContext()).setBackIcon();
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_result, container, false);
        searchResultView = new SearchResultView(view);
        searchResultView.progress_bar.setVisibility(View.VISIBLE);

        ((MineCraftApp) getActivity().getApplication()).getGeneralComponent().Inject(this);
        arrFilter = new String[]{getString(R.string.newest), getString(R.string.hottest),getString(R.string.favorites)};

        // The injection above must run before loadSearchResults, because the request reads
        // volleyService, and arrFilter must be filled before setupSpinner, which wraps it with
        // Arrays.asList.
        setupSpinner();
        loadSearchResults();

        ((MainActivity) getContext()).setBackIcon();
        backStackListener = getListener();
        getActivity().getSupportFragmentManager().addOnBackStackChangedListener(backStackListener);

        return view;
    }

    /**
     * After each back stack change, if the fragment in R.id.content is a SearchResultFragment, its
     * onResume is called, which sets the back icon again.
     */
    public FragmentManager.OnBackStackChangedListener getListener() {
        return new FragmentManager.OnBackStackChangedListener() {
            public void onBackStackChanged() {
                // Once the fragment is detached there is no activity, so the change is ignored.
                if (getActivity() == null) return;
                FragmentManager manager = getActivity().getSupportFragmentManager();

                if (manager != null) {
                    Fragment currFrag = manager.findFragmentById(R.id.content);
                    if (currFrag instanceof SearchResultFragment) {
                        currFrag.onResume();
                    }
                }
            }
        };
    }


    private void setupSpinner() {

        arrCategory = new ArrayList<>();
        arrCategory.add(getString(R.string.all_type));
        if (Const.all_categories != null) {
            // Categories are looked up by string keys "1" to "11", skipping missing keys.
            for (int i = 1; i <= 11; i++) {
                if (i > 11 || Const.all_categories.get(String.valueOf(i)) == null)
                    continue;

                arrCategory.add(Const.all_categories.get(String.valueOf(i)));
            }
        }
        // The category spinner shows arrCategory in the same order, so its positions match
        // arrCategory indexes.
        ArrayAdapter<String> adapterCate = new ArrayAdapter(getContext(), R.layout.spinner_dropdown_layout, arrCategory);
        searchResultView.spCategory.setAdapter(adapterCate);

        List<String> arrFilterList = Arrays.asList(arrFilter);
        ArrayAdapter<String> adapterFilt = new ArrayAdapter(getContext(), R.layout.spinner_dropdown_layout, arrFilterList);
        searchResultView.spFilter.setAdapter(adapterFilt);

        // Position 0 shows every item; any other position keeps only that category. Both sort by
        // the sort spinner's current position.
        searchResultView.spCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (items != null) {
                    if (position != 0) {
                        // Here the Favorites position only sorts the items oldest first; the
                        // favorites filter runs only from the sort spinner's listener.
                        filterItemsByCategory(items, position, new ItemComparator(searchResultView.spFilter.getSelectedItemPosition()));
                    } else {
                        ArrayList<Item> list = ArrayConvert.toArrayList(Arrays.asList(items));
                        loadAllType(list, new ItemComparator(searchResultView.spFilter.getSelectedItemPosition()));
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Applies the chosen sort to the current category first; the Favorites option then
        // replaces that list.
        searchResultView.spFilter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (items != null) {
                    if(searchResultView.spCategory.getSelectedItemPosition() != 0){
                        filterItemsByCategory(items, searchResultView.spCategory.getSelectedItemPosition(), new ItemComparator(position));
                    }else{
                        ArrayList<Item> list = ArrayConvert.toArrayList(Arrays.asList(items));
                        loadAllType(list, new ItemComparator(position));
                    }
                    // With Favorites chosen, the list just shown is replaced by all results whose
                    // name matches a saved favorite, whatever category is selected, sorted oldest
                    // first.
                    if(arrFilter[position].equals(getString(R.string.favorites))){
                        ArrayList<Item> fav =  sharedPreference.getFavorites(getContext());
                        ArrayList<Item> results = ArrayConvert.toArrayList(Arrays.asList(items));
                        ArrayList<Item> allFavType = new ArrayList<>();
                        // With no saved favorites the list stays empty and the count shows 0.
                        if (fav != null) {
                            for(Item favorite : fav) {
                                for(Item result : results) {
                                    // Matches by item name only, so a result is added once for
                                    // each favorite sharing its name.
                                    if(favorite.getItemName().equals(result.getItemName())){
                                        allFavType.add(result);
                                    }
                                }
                            }
                        }
                        loadAllType(allFavType, new ItemComparator(position));
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Posts the search and builds an empty adapter with its click handler and list layout; the
     * reply handler later sets the adapter's data.
     */
    public void loadSearchResults() {
        singleItemArrayList = new ArrayList<>();


        Map<String, String> params = new HashMap<>();
        params.put("search_keyword", search_keyword);
        params.put("type_id", "6");
        params.put("limit_amount", "0");
        new SearchItems(getContext(), params).execute();

        searchResultAdapter = new SearchResultAdapter(getContext(), ArrayConvert.toObjectArray(singleItemArrayList));

        searchResultAdapter.setItemClickListener(new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Reads from the adapter's current data source, so the position matches the
                // filtered and sorted list being shown.
                Item item = (Item) searchResultAdapter.getDataSource().get(position);

                Storage storage = Storage.getInstance();
                // The item is stored under CURRENT_ITEM and also passed directly to goDetail.
                storage.addValue(StorageConstant.CURRENT_ITEM, item);

                GoDetailAction goDetailAction = new GoDetailAction();
                goDetailAction.goDetail(getActivity(), item);
            }
        });


        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getContext().getResources().getDrawable(R.drawable.decoration));

        searchResultView.rcSearchResult.addItemDecoration(dividerItemDecoration);
        searchResultView.rcSearchResult.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        searchResultView.rcSearchResult.setAdapter(searchResultAdapter);

        searchResultView.rcSearchResult.setHasFixedSize(false);
        searchResultView.rcSearchResult.setNestedScrollingEnabled(false);

    }

    /**
     * position indexes arrCategory. An item is kept when Const.all_categories maps its category id
     * to the same name. For example, with arrCategory ["All", "A", "B"] and position 2, only items
     * whose id maps to "B" are kept. An id missing from the map gives null, which never equals a
     * name.
     */
    public void filterItemsByCategory(Item[] items, int position, ItemComparator comparator) {
        ArrayList<Item> itemList = new ArrayList<>();

        // Keep only the items whose category is the selected one
        for (Item item : items) {
            // Items without a category id never match.
            if (item.getCategoryId() != null && arrCategory.get(position).equals(Const.all_categories.get(item.getCategoryId()))) {
                itemList.add(item);
            }
        }

        // Sort the items based on the comparator
        Collections.sort(itemList, comparator);

        // The count text is the result string followed by the size, so 12 matches give that label
        // then "12".
        searchResultView.txtResultCount.setText(getString(R.string.result) + itemList.size());
        searchResultAdapter.setDataSource(ArrayConvert.toObjectArray(itemList));
    }

    /**
     * Sorts the given list in place, then shows it along with its size.
     */
    public void loadAllType(ArrayList<Item> items, ItemComparator comparator) {
        // Sort the items based on the comparator
        Collections.sort(items, comparator);
        searchResultView.txtResultCount.setText(getString(R.string.result) + items.size());
        searchResultAdapter.setDataSource(ArrayConvert.toObjectArray(items));
    }

    /**
     * sortType is the sort spinner position. Any other value makes every pair compare equal, and
     * Collections.sort is stable, so the order is left as it was.
     */
    class ItemComparator implements Comparator<Item> {
        int sortType;

        ItemComparator(int sortType) {
            this.sortType = sortType;
        }

        @Override
        public int compare(Item item1, Item item2) {
            int result = 0;
            if (sortType == 0) { // 'Newest': latest creation time first
                // Both times are parsed with the same pattern; item2 is compared to item1, so the
                // later time sorts first.
                result = TimeParse.parse(item2.getCreateTime(), "yyyy-MM-dd HH:mm:ss")
                        .compareTo(TimeParse.parse(item1.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
            } else if (sortType == 1) { // 'Hottest': highest download count first
                result = Integer.valueOf(item2.getDownloadCount()).compareTo(Integer.valueOf(item1.getDownloadCount()));
            }else if (sortType == 2) { // 'Favorites': earliest creation time first
                result = TimeParse.parse(item1.getCreateTime(), "yyyy-MM-dd HH:mm:ss")
                        .compareTo(TimeParse.parse(item2.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
            }
            return result;
        }
    }

    /**
     * Posts the search parameters as form fields. The Volley listeners, not onTaskComplete,
     * deliver the reply to the fragment.
     */
    public class SearchItems extends ProgressAsyncTask {
        Map<String, String> params;
        String urlLink = "https://backend.example/mine-craft-sv/index.php/MainHome/search_items_by_type";

        public SearchItems(Context context, Map<String, String> params) {
            super(context);
            this.params = params;
        }

        @Override
        public void onDoing() {

            RequestQueue requestQueue = volleyService.getRequestQueue(getContext());

            StringRequest stringRequest = new StringRequest(Request.Method.POST, urlLink, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    // The reply can arrive after the fragment is detached; without this check,
                    // getString and the view updates would fail.
                    if (getActivity() == null || !isAdded())
                        return;

                    // A reply that does not parse leaves items null, so the list and count are
                    // unchanged, but the progress bar still hides below.
                    items = JsonConvert.getArray(response, Item[].class);
                    if (items != null) {
                        ArrayList<Item> list = ArrayConvert.toArrayList(Arrays.asList(items));

                        // The count and the adapter show every parsed item in reply order until a
                        // spinner selection filters or sorts them.
                        searchResultView.txtResultCount.setText(getString(R.string.result) + list.size());

                        searchResultAdapter.setDataSource(ArrayConvert.toObjectArray(list));
                    }
                    searchResultView.progress_bar.setVisibility(View.GONE);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On error items stays null, so the spinners do nothing; the progress bar
                    // goes and the failure is shown.
                    if (getActivity() == null || !isAdded())
                        return;
                    searchResultView.progress_bar.setVisibility(View.GONE);
                    Utils.showMessage(getActivity(), "Search failed !!");
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    // Volley encodes these pairs as the form body of the POST.
                    return params;
                }
            };
            // Caching is turned off, so repeating a search always asks the server again.
            stringRequest.setShouldCache(false);
            requestQueue.add(stringRequest);
        }

        /**
         * Intentionally empty; all the work for the reply happens in the Volley listeners.
         */
        @Override
        public void onTaskComplete(Void result) {
        }
    }

    /**
     * Read only in loadSearchResults, so it must be called before the view is created.
     */
    public void setSearchKeyword(String keyword) {
        this.search_keyword = keyword;
    }

}
