package com.talberen.mcpecenter.seeds.Features.Home;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;
import com.talberen.mcpecenter.seeds.DependencyInjection.MineCraftApp;
import com.talberen.mcpecenter.seeds.Features.About.AboutFragment;
import com.talberen.mcpecenter.seeds.Features.HomePage.FragmentHome;
import com.talberen.mcpecenter.seeds.Features.Language.LanguageFragment;
import com.talberen.mcpecenter.seeds.Features.Loading.Activity.MoreAppsActivity;
import com.talberen.mcpecenter.seeds.Features.Login.LoginActivity;
import com.talberen.mcpecenter.seeds.Features.ManageItem.ManageFragment;
import com.talberen.mcpecenter.seeds.Features.Navigation.NavDrawerListAdapter;
import com.talberen.mcpecenter.seeds.Features.News.NewsFragment;
import com.talberen.mcpecenter.seeds.Features.Question.QuestionFragment;
import com.talberen.mcpecenter.seeds.Features.Rotate.RotateActivity;
import com.talberen.mcpecenter.seeds.Features.Search.SearchResultFragment;
import com.talberen.mcpecenter.seeds.Helper.PermissionHelper;
import com.talberen.mcpecenter.seeds.Model.Const;
import com.talberen.mcpecenter.seeds.R;
import com.talberen.mcpecenter.seeds.Service.Implement.GoListItemService;
import com.talberen.mcpecenter.seeds.Service.Interface.IBuyCoinService;
import com.talberen.mcpecenter.seeds.Service.Interface.IInAppBillingService;
import com.talberen.mcpecenter.seeds.Service.Interface.IVolleyService;
import com.talberen.mcpecenter.seeds.Utils.SharedPreference;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

/**
 * Launcher: toolbar with search, navigation drawer, and the screens in R.id.content (FragmentHome
 * at the bottom of the back stack). It is the billing handler of the app's BillingProcessor.
 */
public class MainActivity extends AppCompatActivity implements BillingProcessor.IBillingHandler {
    /**
     * Read from SharedPreference's premium state at start; set again by a "premium" purchase and by
     * sign-in / sign-out.
     */
    public static boolean isPremium = false;
    /**
     * No ad unit id is set, so it never loads and is never shown.
     */
    public static InterstitialAd mInterstitialAd;
    /**
     * Every permission result is handed to each helper in this list.
     */
    public static ArrayList<PermissionHelper> mPermissionHelpers = new ArrayList<>();
    /**
     * True when the installed game (com.mojang.minecraftpe) is version 1.0 or later; false when it
     * is older or missing.
     */
    public static boolean versionV4 = false;

    @Inject
    IInAppBillingService inAppBillingService;
    @Inject
    IVolleyService volleyService;
    @Inject
    IBuyCoinService buyCoinService;

    Toolbar toolbar;
    DrawerLayout drawerLayout;
    NavDrawerListAdapter navDrawerListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyLanguage();
        setContentView(R.layout.activity_main);
        ((MineCraftApp) getApplication()).getGeneralComponent().Inject(this);

        isPremium = new SharedPreference(this).getPremiumState(this).equals("1");
        versionV4 = isGameV4();
        mInterstitialAd = new InterstitialAd(this);
        // The first caller becomes the processor's handler, and BuyCoinPackage needs the coin
        // service's own injection.
        inAppBillingService.getBillingProcessor(this);
        buyCoinService.init(this);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Back arrow while a screen is stacked above home, drawer otherwise.
        toolbar.setNavigationOnClickListener(v -> {
            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                getSupportFragmentManager().popBackStack();
            } else {
                drawerLayout.openDrawer(GravityCompat.START);
            }
        });
        settingUI();

        drawerLayout = findViewById(R.id.drawer_layout);
        ListView drawerList = findViewById(R.id.left_drawer);
        navDrawerListAdapter = new NavDrawerListAdapter(this, getResources().getStringArray(R.array.nav_drawer_items));
        drawerList.setAdapter(navDrawerListAdapter);
        drawerList.setOnItemClickListener((parent, view, position, id) -> {
            drawerLayout.closeDrawer(GravityCompat.START);
            openDrawerItem(position);
        });
        // A user still signed in from an earlier run is logged in again; this also hands the
        // service the activity that LogOut posts through.
        if (navDrawerListAdapter.authenticationService.isLogin()) {
            navDrawerListAdapter.authenticationService.CheckAuthState(this);
        }

        ((MineCraftApp) getApplication()).getBus().register(this);

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.content, new FragmentHome()).commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The user may have signed in on another screen.
        navDrawerListAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        ((MineCraftApp) getApplication()).getBus().unregister(this);
        super.onDestroy();
    }

    /**
     * The "language" preference (LanguageFragment) becomes the locale of this activity's resources.
     */
    private void applyLanguage() {
        String code = PreferenceManager.getDefaultSharedPreferences(this).getString("language", "");
        if (!code.equals("")) {
            Locale locale = new Locale(code);
            Locale.setDefault(locale);
            Configuration config = getResources().getConfiguration();
            config.setLocale(locale);
            getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        }
    }

    private boolean isGameV4() {
        try {
            String version = getPackageManager().getPackageInfo("com.mojang.minecraftpe", 0).versionName;
            return Integer.parseInt(version.split("\\.")[0]) >= 1;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Positions follow R.array.nav_drawer_items; the sign-in row comes last.
     */
    private void openDrawerItem(int position) {
        if (navDrawerListAdapter.isSignInRow(position)) {
            if (navDrawerListAdapter.authenticationService.isLogin()) {
                // Without the listener, signing out does not ask to sign in again.
                navDrawerListAdapter.authenticationService.removeListener();
                navDrawerListAdapter.authenticationService.LogOut();
                navDrawerListAdapter.notifyDataSetChanged();
            } else {
                startActivity(new Intent(this, LoginActivity.class));
            }
            return;
        }
        switch (position) {
            case 0:
                getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                break;
            case 1:
                // Type 6: seeds.
                new GoListItemService().goListItem(this, 6);
                break;
            case 2:
                showFragment(new NewsFragment());
                break;
            case 3:
                showFragment(new ManageFragment());
                break;
            case 4:
                showFragment(new QuestionFragment());
                break;
            case 5:
                showFragment(new LanguageFragment());
                break;
            case 6:
                showFragment(new AboutFragment());
                break;
            case 7:
                startActivity(new Intent(this, MoreAppsActivity.class));
                break;
            case 8:
                startActivity(new Intent(this, RotateActivity.class));
                break;
        }
    }

    private void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).addToBackStack(null).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                SearchResultFragment fragment = new SearchResultFragment();
                fragment.setSearchKeyword(query);
                showFragment(fragment);
                searchItem.collapseActionView();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
        return true;
    }

    /**
     * Home look: drawer icon and the app's title.
     */
    public void settingUI() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(new DrawerArrowDrawable(toolbar.getContext()));
        getSupportActionBar().setTitle(R.string.app_name);
    }

    /**
     * Back arrow; a tap pops the back stack.
     */
    public void setBackIcon() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.tint_ic_action_back);
    }

    /**
     * Starts a fresh MainActivity in place of the given one.
     */
    public static void restartActivity(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Posted on MineCraftApp's bus when the premium or sign-in state changes.
     */
    @Subscribe
    public void onBusEvent(String event) {
        if (event.equals("removeAds")) {
            navDrawerListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        inAppBillingService.getBillingProcessor(this).handleActivityResult(requestCode, resultCode, data);
        navDrawerListAdapter.authenticationService.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A copy: a callback may add a helper to the list.
        for (PermissionHelper permissionHelper : new ArrayList<>(mPermissionHelpers)) {
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * "premium" unlocks every item; a coin pack is kept under PurchaseData until the backend has
     * credited its order (BuyCoinService drops it then).
     */
    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
        if (productId.equals("premium")) {
            isPremium = true;
            Const.ORDER_ID = details.orderId;
            new SharedPreference(this).savePremiumState(this);
        } else if (productId.startsWith("coinpack")) {
            SharedPreference preference = new SharedPreference(this);
            ArrayList<String> purchases = new ArrayList<>();
            if (preference.settings.contains(SharedPreference.PURCHASEDATA)) {
                purchases.addAll(Arrays.asList(new Gson().fromJson(preference.settings.getString(SharedPreference.PURCHASEDATA, null), String[].class)));
            }
            purchases.add(details.purchaseInfo.responseData);
            preference.editor.putString(SharedPreference.PURCHASEDATA, preference.gson.toJson(purchases));
            preference.editor.apply();

            Map<String, String> params = new HashMap<>();
            params.put("user_id", navDrawerListAdapter.authenticationService.getFireBaseUser().getUid());
            params.put("order_id", details.orderId);
            params.put("product_id", productId);
            buyCoinService.BuyCoinPackage(this, params);
        }
    }

    @Override
    public void onPurchaseHistoryRestored() {
    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {
    }

    @Override
    public void onBillingInitialized() {
    }
}
