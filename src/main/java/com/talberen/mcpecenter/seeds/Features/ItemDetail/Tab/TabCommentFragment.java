/*
 * Shows the comments of `currentItem` in a single-column list and loads them through the injected
 * item service. `onCreateView` binds the views, injects the service, installs an empty adapter and
 * then requests the comments. On success, the parsed array replaces the adapter data, the list
 * scrolls to the end, and the comment count is posted on the event bus. The fragment listens on
 * the bus from `onResume` to `onPause` and reloads when it gets a string naming its item, so
 * `currentItem` must be set before either path runs.
 */
package com.talberen.mcpecenter.seeds.Features.ItemDetail.Tab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.pamobile.pacore.Listener.NetworkAsyncListener;
import co.pamobile.pacore.Utilities.ArrayConvert;
import co.pamobile.pacore.Utilities.JsonConvert;
import co.pamobile.pacore.View.FragmentPattern;

import com.talberen.mcpecenter.seeds.DependencyInjection.MineCraftApp;
import com.talberen.mcpecenter.seeds.Features.Detail.Adapter.CommentAdapter;
import com.talberen.mcpecenter.seeds.Network.Models.Item;
import com.talberen.mcpecenter.seeds.Network.Models.ItemComment;
import com.talberen.mcpecenter.seeds.R;
import com.talberen.mcpecenter.seeds.Service.Interface.IItemService;
import com.talberen.mcpecenter.seeds.Utils.Utils;

import java.util.HashMap;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TabCommentFragment extends FragmentPattern {

    /**
     * Click handler handed out through the getter; the constructor fills it with a listener that
     * only shows a toast, and callers may replace it.
     */
    View.OnClickListener CommentAction;

    public Item currentItem;

    public View.OnClickListener getCommentAction() {
        return CommentAction;
    }

    public void setCommentAction(View.OnClickListener commentAction) {
        CommentAction = commentAction;
    }

    @BindView(R.id.rcComment)
    RecyclerView recyclerView;

    CommentAdapter adapter;

    @Inject
    IItemService itemService;

    public TabCommentFragment() {
        SetupCommentAction();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detail_comment, container, false);
        // Binding must come first because `setupAdapter` uses the bound `recyclerView`.
        ButterKnife.bind(this, view);
        ((MineCraftApp) getActivity().getApplication()).getGeneralComponent().Inject(this);
        setupAdapter();
        LoadComment();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    void SetupCommentAction() {
        CommentAction = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getContext(), "CommentAction", Toast.LENGTH_SHORT).show();
            }
        };
    }

    void setupAdapter() {
        // Starts with no data source; the success callback of `LoadComment` supplies the comments
        // later.
        adapter = new CommentAdapter(getContext(), null);
        recyclerView.setAdapter(adapter);
        // A span count of 1, vertical and not reversed gives a plain one-column list.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false));
    }

    void LoadComment() {
        itemService.LoadItemComment(getActivity(), currentItem, new NetworkAsyncListener() {
            @Override
            public void OnSuccess(String responseString) {
                ItemComment[] models = JsonConvert.getArray(responseString, ItemComment[].class);
                adapter.setDataSource(ArrayConvert.toObjectArray(models));
                // Jumps to the last comment in the array.
                recyclerView.scrollToPosition(models.length - 1);
                HashMap<String, Object> updateTabCount = new HashMap<>();
                // With 5 comments this posts the map {"UPDATE_TITLE": 5}, which bus subscribers
                // can use to update the tab title.
                updateTabCount.put("UPDATE_TITLE", models.length);
                EventBus.getDefault().post(updateTabCount);
            }

            @Override
            public void OnError(String errorMessage) {
                // The response can arrive after the fragment has left its activity, so the message
                // is shown only while an activity is attached.
                if (getActivity() != null) Utils.showMessage(getActivity(), "Loading comments failed !!");
            }
        });
    }

    @Subscribe
    public void onMessageEvent(String message) {
        // Reloads only for this item's key: with item id 42 the expected string is "Update
        // Comment42", and any other string is ignored.
        if (message.equals("Update Comment" + currentItem.getItemId())) {
            LoadComment();
        }
    }

}
