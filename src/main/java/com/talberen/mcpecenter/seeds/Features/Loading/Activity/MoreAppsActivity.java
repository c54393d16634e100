/*
 * Shows a grid of other apps described by the JSON text in FragmentHome.MORE_APPS. onCreate
 * inflates the layout and looks up rvMoreApp before calling getMoreApp, which needs that view at
 * its end. getMoreApp parses the JSON with Gson, drops the entry for this app's own package, and
 * hands the list to MoreAppAdapter in a grid whose column count depends on whether the device
 * counts as a tablet.
 */
package com.talberen.mcpecenter.seeds.Features.Loading.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.talberen.mcpecenter.seeds.Features.HomePage.FragmentHome;
import com.talberen.mcpecenter.seeds.Features.Loading.Adapter.MoreAppAdapter;
import com.talberen.mcpecenter.seeds.Features.Loading.Model.MoreAppItem;
import com.talberen.mcpecenter.seeds.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class MoreAppsActivity extends AppCompatActivity {

    List<MoreAppItem> allApps = new ArrayList<>();
    RecyclerView rvMoreApp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_apps);
        setTitle("More Apps From Us");
        rvMoreApp = findViewById(R.id.rvMoreApp);
        allApps = new ArrayList<>();

        getMoreApp();
    }

    public void getMoreApp() {
        allApps = new ArrayList<>();

        Gson gson = new Gson();
        // Gson returns null here when the JSON string is null, which the else branch turns into an
        // empty grid.
        MoreAppItem[] list = gson.fromJson(FragmentHome.MORE_APPS, MoreAppItem[].class);

        if (list != null) {
            allApps = Arrays.asList(list);
            // Arrays.asList gives a fixed-size view of the array, so iter.remove below would throw
            // UnsupportedOperationException; copying into an ArrayList makes removal possible.
            allApps = new ArrayList<MoreAppItem>(allApps);

            // Hide this app itself from the list (first match only)
            Iterator<MoreAppItem> iter = allApps.iterator();
            while (iter.hasNext()) {
                MoreAppItem item = iter.next();
                if (getPackageName().equals(item.getPackageName())) {
                    iter.remove();
                    // Stopping at the first match means any duplicate entries with this app's
                    // package name stay in the list.
                    break;
                }
            }
        } else {
            allApps = new ArrayList<>();
        }


        RecyclerView.LayoutManager mLayoutManager = null;
        // The isTablet resource boolean picks the column count: 6 per row on tablets, 4 otherwise.
        if (getResources().getBoolean(R.bool.isTablet)) {
            mLayoutManager = new GridLayoutManager(this, 6);
        } else {
            mLayoutManager = new GridLayoutManager(this, 4);
        }

        MoreAppAdapter adapter = new MoreAppAdapter(this, allApps);
        rvMoreApp.setLayoutManager(mLayoutManager);
        rvMoreApp.setAdapter(adapter);

    }
}
