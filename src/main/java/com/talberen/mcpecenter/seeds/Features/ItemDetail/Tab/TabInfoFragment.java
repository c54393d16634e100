/*
 * onCreateView inflates the layout, binds the views, injects the services, fills the texts from
 * currentItem, and wires the More button and suggestion taps. It then starts loadSuggestion, whose
 * asynchronous reply replaces the suggestion adapter's empty data. Taps on suggestions and More
 * both leave this screen through other classes' navigation.
 */
package com.talberen.mcpecenter.seeds.Features.ItemDetail.Tab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.pamobile.pacore.Listener.NetworkAsyncListener;
import co.pamobile.pacore.Utilities.ArrayConvert;
import co.pamobile.pacore.Utilities.JsonConvert;
import co.pamobile.pacore.View.FragmentPattern;

import com.talberen.mcpecenter.seeds.DependencyInjection.MineCraftApp;
import com.talberen.mcpecenter.seeds.Features.Detail.Adapter.SuggestAdapter;
import com.talberen.mcpecenter.seeds.Features.Detail.GoDetailAction.GoDetailAction;
import com.talberen.mcpecenter.seeds.Model.LOAD_TYPE;
import com.talberen.mcpecenter.seeds.Network.Models.Item;
import com.talberen.mcpecenter.seeds.R;
import com.talberen.mcpecenter.seeds.Service.Interface.IAuthenticationService;
import com.talberen.mcpecenter.seeds.Service.Interface.IGoListItemService;
import com.talberen.mcpecenter.seeds.Service.Interface.IItemService;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Info tab of the detail screen: currentItem's name, author, version, what's new and description,
 * the hot items of its category as suggestions, and More for that category's list. currentItem
 * must be set before the view is created. nativeAdContainer stays empty (no ads).
 */
public class TabInfoFragment extends FragmentPattern {
    /**
     * ButterKnife fills these views in bind(); they are null before onCreateView runs.
     */
    @BindView(R.id.rcSuggest)
    RecyclerView rcSuggest;
    @BindView(R.id.txt_name)
    TextView txt_name;
    @BindView(R.id.txt_author)
    TextView txt_author;
    @BindView(R.id.txt_version)
    TextView txt_version;
    @BindView(R.id.ln_whats_new)
    LinearLayout ln_whats_new;
    @BindView(R.id.new_content)
    TextView txt_NewContent;
    @BindView(R.id.txt_description)
    TextView txt_description;
    @BindView(R.id.btn_more)
    Button btnMore;
    @BindView(R.id.nativeAdContainer)
    LinearLayout nativeAdContainer;

    /**
     * Assigned by the general component's Inject call in onCreateView.
     */
    @Inject
    IItemService itemService;
    @Inject
    IGoListItemService goListItemService;
    @Inject
    IAuthenticationService authenticationService;

    /**
     * Public field set by whoever opens the detail screen. onCreateView dereferences it at once,
     * so a null item throws NullPointerException.
     */
    public Item currentItem;
    SuggestAdapter suggestAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detail_info, container, false);
        // Binding must come before the text setup below. The Inject call after it must come before
        // loadSuggestion and any More tap, because both use injected services.
        ButterKnife.bind(this, view);
        ((MineCraftApp) getActivity().getApplication()).getGeneralComponent().Inject(this);

        txt_name.setText(currentItem.getItemName());
        // info_author and info_version are format strings; the author name and the version fill
        // their placeholders.
        txt_author.setText(getString(R.string.info_author, currentItem.getAuthorName()));
        txt_version.setText(getString(R.string.info_version, currentItem.getVersion()));
        // A null or empty what's-new hides the whole ln_whats_new layout. Any other text, even
        // only spaces, is shown.
        if (currentItem.getWhatsNew() == null || currentItem.getWhatsNew().equals("")) {
            ln_whats_new.setVisibility(View.GONE);
        } else {
            txt_NewContent.setText(currentItem.getWhatsNew());
        }
        txt_description.setText(currentItem.getDescription());
        // The category id is a string parsed only when the button is tapped, so a non-numeric id
        // throws NumberFormatException then. The list opens with LOAD_TYPE.POPULAR.
        btnMore.setOnClickListener(v -> goListItemService.goListItem(getActivity(), Integer.parseInt(currentItem.getCategoryId()), LOAD_TYPE.POPULAR));

        // Starts empty so the list can be attached now; loadSuggestion fills it later.
        suggestAdapter = new SuggestAdapter(getContext(), new ArrayList<>());
        // A tapped suggestion opens another detail screen stacked on this one, so Back returns
        // here.
        suggestAdapter.adapterOnItemClick = (position, item) -> new GoDetailAction().goDetail(getActivity(), (Item) item);
        rcSuggest.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rcSuggest.setAdapter(suggestAdapter);
        loadSuggestion();
        return view;
    }

    void loadSuggestion() {
        // Asynchronous; the view is returned before the reply arrives.
        itemService.LoadSuggestItem(getActivity(), currentItem, new NetworkAsyncListener() {
            @Override
            public void OnSuccess(String response) {
                // The reply is parsed as a JSON array of items, then turned into Object[] for the
                // adapter's data source.
                Item[] items = JsonConvert.getArray(response, Item[].class);
                suggestAdapter.setDataSource(ArrayConvert.toObjectArray(items));
            }

            // Errors are ignored, so the suggestion row stays empty.
            @Override
            public void OnError(String message) {
            }
        });
    }
}
