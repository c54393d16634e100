package com.talberen.mcpecenter.seeds.Features.HomePage;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talberen.mcpecenter.seeds.R;
import com.talberen.mcpecenter.seeds.Service.Interface.IGoListItemService;

/**
 * Holds the home screen's group list. The activity and list service are taken as FragmentHome
 * passes them; nothing on this layout needs them.
 */
public class HomeView {
    public RecyclerView recyclerView;

    public HomeView(View view, Activity activity, IGoListItemService goListItemService) {
        recyclerView = view.findViewById(R.id.recyclerView);
    }
}
