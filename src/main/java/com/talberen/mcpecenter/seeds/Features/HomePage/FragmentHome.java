/*
 * Builds the home screen of seed lists. On view creation it injects services, fills the shared
 * category and item-type lookup maps, counts app opens for a rating prompt, and sets up and
 * fetches remote config. It then starts one POST request per category. Each category becomes a
 * ModGroup in a GroupModAdapter, and each GetHotItem task fills its own group when the response
 * arrives. When the config fetch completes, the static config strings drive a version check and
 * the feature banners attached to the groups. Those strings and the adapter are static, so they
 * are shared by every instance of this fragment.
 */
package com.talberen.mcpecenter.seeds.Features.HomePage;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import co.pamobile.pacore.Dialog.FeatureBanner;
import co.pamobile.pacore.Process.ProgressAsyncTask;
import co.pamobile.pacore.Utilities.ArrayConvert;
import co.pamobile.pacore.Utilities.JsonConvert;
import co.pamobile.pacore.View.FragmentPattern;
import co.pamobile.pacore.View.GroupRecycler.GroupAdapter;
import co.pamobile.pacore.View.GroupRecycler.GroupItem;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.request.StringRequest;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;
import com.talberen.mcpecenter.seeds.DependencyInjection.MineCraftApp;
import com.talberen.mcpecenter.seeds.Features.Detail.GoDetailAction.GoDetailAction;
import com.talberen.mcpecenter.seeds.Features.Home.MainActivity;
import com.talberen.mcpecenter.seeds.Features.HomePage.DataList.GroupModAdapter;
import com.talberen.mcpecenter.seeds.Features.HomePage.DataList.ModGroup;
import com.talberen.mcpecenter.seeds.Features.HomePage.DataList.ModItem;
import com.talberen.mcpecenter.seeds.Features.Storage.Storage;
import com.talberen.mcpecenter.seeds.Features.Storage.StorageConstant;
import com.talberen.mcpecenter.seeds.Model.Const;
import com.talberen.mcpecenter.seeds.Network.Models.Category;
import com.talberen.mcpecenter.seeds.Network.Models.Item;
import com.talberen.mcpecenter.seeds.Network.Models.ItemType;
import com.talberen.mcpecenter.seeds.Network.Models.NewsItem;
import com.talberen.mcpecenter.seeds.R;
import com.talberen.mcpecenter.seeds.Service.Implement.GoItemDetail;
import com.talberen.mcpecenter.seeds.Service.Interface.IGoListItemService;
import com.talberen.mcpecenter.seeds.Service.Interface.IVolleyService;
import com.talberen.mcpecenter.seeds.Utils.SharedPreference;
import com.talberen.mcpecenter.seeds.Utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TreeMap;

import javax.inject.Inject;

public class FragmentHome extends FragmentPattern {
    /**
     * Minimum version code. A successful fetch overwrites it with the remote "versionCode", and
     * checkCodeVersion reads it with Integer.parseInt, so it has to stay a decimal integer string.
     */
    public static String VERSION_CODE = "21";
    /**
     * Default ad rate, overwritten from the remote "adRate" on a successful fetch; nothing in this
     * class reads it.
     */
    public static String AD_RATE = "4";
    /**
     * JSON array of objects with icon, name and packageName, matching the "moreApps" default in
     * setConfig. A successful fetch overwrites it; nothing in this class reads it.
     */
    public static String MORE_APPS = "[{\"icon\":\"https://lh3.googleusercontent.com/h4ptBFDyxbLw7pY0stXSdbWSUm6x972ta6D8HecbfDvlBBzGWb76yj228fHYBB6-kg\",\"name\":\"AddOns Maker\",\"packageName\":\"co.pamobile.minecraft.addonsmaker\"},{\"icon\":\"https://lh3.googleusercontent.com/GN0LlI25mlWuUTeiRZgP0WYAf7gC90XLzl9pY17ZYKn-647hQ7UmSjjuCyosge1wRg\",\"name\":\"Block Builder MCPE\",\"packageName\":\"co.pamobile.minecraft.builder.structureblock\"},{\"icon\":\"https://lh3.googleusercontent.com/TeerXybEQPeMIrTivfLrqC-Yv7VI7U-DYNxsCeCQ5rN0KVLROWnJC-yh-mnwfWJ2w9Q\",\"name\":\"Mod Maker MCPE\",\"packageName\":\"com.talberen.mcpecenter.modmaker\"},{\"icon\":\"https://lh3.googleusercontent.com/o7GZVP8FHC-P2vNIJXQ3UHNHUz0E2wNIfz7BwwtXtAszE7Sg6XBWGuySruZvhXNTaQk\",\"name\":\"Mods MCPE\",\"packageName\":\"com.talberen.mcpecenter.mods\"},{\"icon\":\"https://lh3.googleusercontent.com/jTmV2uf2WU7paqt-X1n8ZdJIfhK1poVjX9vcG_ZO9G1FrEIX5vsxHXYKRUCIqTDSmg\",\"name\":\"Maps MCPE\",\"packageName\":\"com.talberen.mcpecenter.maps\"},{\"icon\":\"https://lh3.googleusercontent.com/ZFWsT0vPuJ4U8nQKwCbZ4yotERrMoqO1jbFrrdp8MDSISnS87i4l6abzGonvoL0gQ4A\",\"name\":\"Resources Pack MCPE\",\"packageName\":\"com.talberen.mcpecenter.texture\"},{\"icon\":\"https://lh3.googleusercontent.com/hR7Els6kKH1UMthWLt9kOXRK9hIQS1haU4VH3A6I2ubzZw6GUZJ2rst8H0mJxrnRJBfq\",\"name\":\"Skins MCPE\",\"packageName\":\"com.talberen.mcpecenter.skins\"},{\"icon\":\"https://lh3.googleusercontent.com/jiYSXyzoXUkiSDUG01D4lRwTfFfyBz_qRk_r2LVcqLZKf3WsRe9K_hr7t1X_HuFISw\",\"name\":\"Seeds MCPE\",\"packageName\":\"com.talberen.mcpecenter.seeds\"},{\"icon\":\"https://lh3.googleusercontent.com/exJnVo6gxphwU8duYlfdZ6r0h-5iWr2BCY0q4f7rEWuBwqNniYMLxq_p6vmtg2Tu7aQ\",\"name\":\"Game Tuner\",\"packageName\":\"co.pamobile.gamelauncher\"},{\"icon\":\"https://lh3.googleusercontent.com/JreAq-qF943b_LJokFqjBOpizvUpJPO20bMFdxTttIC8-9BdAVgZHdj0E3jMkCv7Uw\",\"name\":\"CR Card\",\"packageName\":\"co.pamobile.clashroyale.cardmaker\"},{\"icon\":\"https://lh3.googleusercontent.com/aDwIwoWWCE5KhvHhhMoeoDWhx83zR-XXsY3fxSpAW5-hAMTqZLBUrERv9O6lWCR9dPA\",\"name\":\"Yugi Card\",\"packageName\":\"co.pamobile.yugioh.cardmaker\"},{\"icon\":\"https://lh3.googleusercontent.com/FSZnEBOWH3GVSpBTvRB2DkDWW4yLR_N6UzaJ7WBYrHXocju867DQ3l3CxFBqVQRUF9Q\",\"name\":\"PKM Card\",\"packageName\":\"co.pamobile.pokemon.cardmaker\"},{\"icon\":\"https://lh3.googleusercontent.com/5hf0zUfMyWlIF_YdMGHvpKcakjuJr8JYV_z0FEEH4RcaJAhT8Ul-bDutr_GCu9vuCg\",\"name\":\"HS Card\",\"packageName\":\"co.pamobile.hearthstone.cardmaker\"},{\"icon\":\"https://lh3.googleusercontent.com/ohvsaij5k83B9kcnBtb4a-Q473ZbCzh6zQoGotCo0FEFc-mWj5HBjTQwINuPcntsLZFN\",\"name\":\"Bomber Arena\",\"packageName\":\"co.pamobile.gamestudio.boomarena\"},{\"icon\":\"https://lh3.googleusercontent.com/8TVeYNs08fFxqhde7rhHghv-6tWtBlgO5bkgehv_6jI-mhPeWKB7McTZ0729NmDRBg\",\"name\":\"Battle Arena\",\"packageName\":\"co.pamobile.gamestudio.battleio\"},{\"icon\":\"https://lh3.googleusercontent.com/o5xLkLP4YobRuBSsnh-bfSnoSFUG29AhZ-XRkvJgsWRcg0ng1GF-gcqfVDmqO1fxwKc\",\"name\":\"Treasure Maze\",\"packageName\":\"co.pamobile.gamestudio.treasuremaze\"}]";
    /**
     * JSON array that setupBanner parses into FeatureBanner objects. Entry i goes to group i, so
     * with this one-entry default only the first group gets a banner.
     */
    public static String BANNER_HOMEPAGE = "[" + "{" + "\"url\":\"http://banner.example/mcpe/banner/banner-clashroyale.jpg\"," + "\"destination\":\"https://page.example/posts/1/\"," + "\"type\":\"google\"" + "}" + "]";
    static final String TAG = "Fragment Test";
    HomeView homeView;
    /**
     * Static so that GetHotItem callbacks and setupBanner reach the adapter built by loadHotList;
     * each call to loadHotList replaces it.
     */
    public static GroupAdapter groupAdapter;
    @Inject
    public IGoListItemService goListItemService;
    @Inject
    public IVolleyService volleyService;
    ProgressDialog mProgressDialog;
    SharedPreference sharedPreference = new SharedPreference();
    private ProgressDialog progressBarHotItems;
    private String PACKAGE_NAME;
    /**
     * Groups in request order; loadHotList appends one group per category and pushes the whole
     * list to the adapter after each append.
     */
    ArrayList<ModGroup> groupItemArrayList;
    FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
    int i = 0;
    Timer timer = new Timer();
    GoItemDetail goItemDetail;
    Thread thread;
    ArrayList<NewsItem> listHotNews = new ArrayList<>();
    /**
     * Countdown of global layout passes of the recycler view, not of loaded categories. The
     * progress dialog is dismissed once it reaches zero.
     */
    int categoryCount = 6;
    /**
     * Kept so that onDestroyView removes the same listener instance that onCreateView added.
     */
    FragmentManager.OnBackStackChangedListener backStackListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home_page, container, false);
        MineCraftApp app = (MineCraftApp) getActivity().getApplication();
        // Injection must come before HomeView and loadHotList, which use goListItemService and
        // volleyService.
        app.getGeneralComponent().Inject(this);
        ((MainActivity) getContext()).settingUI();
        homeView = new HomeView(rootView, getActivity(), goListItemService);
        backStackListener = getListener();
        getActivity().getSupportFragmentManager().addOnBackStackChangedListener(backStackListener);
        groupItemArrayList = new ArrayList<>();
        PACKAGE_NAME = getActivity().getPackageName();
        // Must run before loadHotList, which reads category names from Const.all_categories when
        // it builds the group titles.
        initializeDefaultData();
        checkNumOpen();
        //App Remote Config
        setConfig();
        // setConfig runs first, so the defaults and settings are in place before the fetch reads
        // the developer-mode flag.
        fetchConfig();
        // Only creates the dialog; loadHotList's layout listener dismisses it if it is showing.
        loadProgressDialog();
        loadHotList();
        return rootView;
    }

    // Progress Dialog
    private void loadProgressDialog(){
        mProgressDialog = Utils.simpleProgressDialog(getContext());
    }

    // Data
    private void initializeDefaultData(){
        // Both maps are replaced rather than cleared, so each new view starts from the fixed lists
        // below. Keys are id strings and values are display names.
        Const.all_categories = new HashMap<>();
        Const.all_item_type = new HashMap<>();
        try {
            // Fixed categories with ids 1, 2, 4 and 11, the same four ids loadHotList requests. If
            // parsing fails, the stack trace is printed and the map stays empty.
            Category[] categoryList = JsonConvert.getArray("[" + "{" + "\"category_id\":" + "\"" + "1" + "\"" + "," + "\"category_name\":" + "\"" + "Adventure" + "\"" + "}," + "{" + "\"category_id\":" + "\"" + "2" + "\"" + "," + "\"category_name\":" + "\"" + "Creation" + "\"" + "}," + "{" + "\"category_id\":" + "\"" + "4" + "\"" + "," + "\"category_name\":" + "\"" + "Custom Terrain" + "\"" + "}," + "{" + "\"category_id\":" + "\"" + "11" + "\"" + "," + "\"category_name\":" + "\"" + "Survival" + "\"" + "}" + "]", Category[].class);
            for (Category category : categoryList) {
                Const.all_categories.put(category.getCategory_id(), category.getCategory_name());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Item types keyed by id string; id 6 is the type loadHotList requests. It has its own
            // try block, so a failure here cannot undo the categories already stored.
            ItemType[] itemTypeList = JsonConvert.getArray("[" + "{" + "\"type_id\":" + "\"" + "1" + "\"" + "," + "\"type_name\":" + "\"" + "AddOn" + "\"" + "}," + "{" + "\"type_id\":" + "\"" + "3" + "\"" + "," + "\"type_name\":" + "\"" + "Map" + "\"" + "}," + "{" + "\"type_id\":" + "\"" + "4" + "\"" + "," + "\"type_name\":" + "\"" + "Skin" + "\"" + "}," + "{" + "\"type_id\":" + "\"" + "5" + "\"" + "," + "\"type_name\":" + "\"" + "Texture" + "\"" + "}," + "{" + "\"type_id\":" + "\"" + "6" + "\"" + "," + "\"type_name\":" + "\"" + "Seed" + "\"" + "}" + "]", ItemType[].class);
            for (ItemType itemType : itemTypeList) {
                Const.all_item_type.put(itemType.getType_id(), itemType.getType_name());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void fetchConfig() {
        long cacheExpiration = 3600; // 1 hour in seconds.
        // If developer mode is enabled reduce cacheExpiration to 0 so that
        // each fetch goes to the server.
        if (mFirebaseRemoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled()) {
            cacheExpiration = 0;
        }
        // The listener is bound to the activity, and the Tasks API drops activity-scoped listeners
        // when that activity stops. The callback runs on the main thread after onCreateView has
        // returned, so the groups from loadHotList already exist when setupBanner runs.
        mFirebaseRemoteConfig.fetch(cacheExpiration).addOnCompleteListener(getActivity(), new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                if (task.isSuccessful()) {
                    // After config data is successfully fetched, it must be activated before newly fetched
                    // values are returned.
                    mFirebaseRemoteConfig.activateFetched();
                    // These keys match the defaults in setConfig, so a key missing on the server
                    // yields the in-app default instead of an empty value.
                    AD_RATE = mFirebaseRemoteConfig.getString("adRate");
                    VERSION_CODE = mFirebaseRemoteConfig.getString("versionCode");
                    MORE_APPS = mFirebaseRemoteConfig.getString("moreApps");
                    BANNER_HOMEPAGE = mFirebaseRemoteConfig.getString("featureBannerHomepage");
                }
                // A fragment left before the fetch completed has no activity to check or show in.
                if (getActivity() == null) return;
                // Reached after a failed fetch too; the check and the banners then use whatever
                // static values are current, either the initial ones or those from an earlier
                // fetch.
                checkCodeVersion();
                setupBanner();
            }
        });
    }

    private void setConfig() {
        // Default values mirror the initial static field values, so the app behaves the same
        // whether or not a remote value exists for a key.
        Const.defaultConfigMap = new HashMap<>();
        FirebaseRemoteConfigSettings firebaseRemoteConfigSettings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(false)
                .build();
        // set in-app defaults
        Const.defaultConfigMap.put("adRate", "4");
        Const.defaultConfigMap.put("versionCode", "21");
        Const.defaultConfigMap.put("moreApps", "[{\"icon\":\"https://lh3.googleusercontent.com/h4ptBFDyxbLw7pY0stXSdbWSUm6x972ta6D8HecbfDvlBBzGWb76yj228fHYBB6-kg\",\"name\":\"AddOns Maker\",\"packageName\":\"co.pamobile.minecraft.addonsmaker\"},{\"icon\":\"https://lh3.googleusercontent.com/GN0LlI25mlWuUTeiRZgP0WYAf7gC90XLzl9pY17ZYKn-647hQ7UmSjjuCyosge1wRg\",\"name\":\"Block Builder MCPE\",\"packageName\":\"co.pamobile.minecraft.builder.structureblock\"},{\"icon\":\"https://lh3.googleusercontent.com/TeerXybEQPeMIrTivfLrqC-Yv7VI7U-DYNxsCeCQ5rN0KVLROWnJC-yh-mnwfWJ2w9Q\",\"name\":\"Mod Maker MCPE\",\"packageName\":\"com.talberen.mcpecenter.modmaker\"},{\"icon\":\"https://lh3.googleusercontent.com/o7GZVP8FHC-P2vNIJXQ3UHNHUz0E2wNIfz7BwwtXtAszE7Sg6XBWGuySruZvhXNTaQk\",\"name\":\"Mods MCPE\",\"packageName\":\"com.talberen.mcpecenter.mods\"},{\"icon\":\"https://lh3.googleusercontent.com/jTmV2uf2WU7paqt-X1n8ZdJIfhK1poVjX9vcG_ZO9G1FrEIX5vsxHXYKRUCIqTDSmg\",\"name\":\"Maps MCPE\",\"packageName\":\"com.talberen.mcpecenter.maps\"},{\"icon\":\"https://lh3.googleusercontent.com/ZFWsT0vPuJ4U8nQKwCbZ4yotERrMoqO1jbFrrdp8MDSISnS87i4l6abzGonvoL0gQ4A\",\"name\":\"Resources Pack MCPE\",\"packageName\":\"com.talberen.mcpecenter.texture\"},{\"icon\":\"https://lh3.googleusercontent.com/hR7Els6kKH1UMthWLt9kOXRK9hIQS1haU4VH3A6I2ubzZw6GUZJ2rst8H0mJxrnRJBfq\",\"name\":\"Skins MCPE\",\"packageName\":\"com.talberen.mcpecenter.skins\"},{\"icon\":\"https://lh3.googleusercontent.com/jiYSXyzoXUkiSDUG01D4lRwTfFfyBz_qRk_r2LVcqLZKf3WsRe9K_hr7t1X_HuFISw\",\"name\":\"Seeds MCPE\",\"packageName\":\"com.talberen.mcpecenter.seeds\"},{\"icon\":\"https://lh3.googleusercontent.com/exJnVo6gxphwU8duYlfdZ6r0h-5iWr2BCY0q4f7rEWuBwqNniYMLxq_p6vmtg2Tu7aQ\",\"name\":\"Game Tuner\",\"packageName\":\"co.pamobile.gamelauncher\"},{\"icon\":\"https://lh3.googleusercontent.com/JreAq-qF943b_LJokFqjBOpizvUpJPO20bMFdxTttIC8-9BdAVgZHdj0E3jMkCv7Uw\",\"name\":\"CR Card\",\"packageName\":\"co.pamobile.clashroyale.cardmaker\"},{\"icon\":\"https://lh3.googleusercontent.com/aDwIwoWWCE5KhvHhhMoeoDWhx83zR-XXsY3fxSpAW5-hAMTqZLBUrERv9O6lWCR9dPA\",\"name\":\"Yugi Card\",\"packageName\":\"co.pamobile.yugioh.cardmaker\"},{\"icon\":\"https://lh3.googleusercontent.com/FSZnEBOWH3GVSpBTvRB2DkDWW4yLR_N6UzaJ7WBYrHXocju867DQ3l3CxFBqVQRUF9Q\",\"name\":\"PKM Card\",\"packageName\":\"co.pamobile.pokemon.cardmaker\"},{\"icon\":\"https://lh3.googleusercontent.com/5hf0zUfMyWlIF_YdMGHvpKcakjuJr8JYV_z0FEEH4RcaJAhT8Ul-bDutr_GCu9vuCg\",\"name\":\"HS Card\",\"packageName\":\"co.pamobile.hearthstone.cardmaker\"},{\"icon\":\"https://lh3.googleusercontent.com/ohvsaij5k83B9kcnBtb4a-Q473ZbCzh6zQoGotCo0FEFc-mWj5HBjTQwINuPcntsLZFN\",\"name\":\"Bomber Arena\",\"packageName\":\"co.pamobile.gamestudio.boomarena\"},{\"icon\":\"https://lh3.googleusercontent.com/8TVeYNs08fFxqhde7rhHghv-6tWtBlgO5bkgehv_6jI-mhPeWKB7McTZ0729NmDRBg\",\"name\":\"Battle Arena\",\"packageName\":\"co.pamobile.gamestudio.battleio\"},{\"icon\":\"https://lh3.googleusercontent.com/o5xLkLP4YobRuBSsnh-bfSnoSFUG29AhZ-XRkvJgsWRcg0ng1GF-gcqfVDmqO1fxwKc\",\"name\":\"Treasure Maze\",\"packageName\":\"co.pamobile.gamestudio.treasuremaze\"}]");
        Const.defaultConfigMap.put("featureBannerHomepage", "[" + "{" + "\"url\":\"http://banner.example/mcpe/banner/banner-clashroyale.jpg\"," + "\"destination\":\"https://page.example/posts/1/\"," + "\"type\":\"google\"" + "}" + "]");
        // Developer mode is off, so fetchConfig keeps its 3600-second cache expiration.
        mFirebaseRemoteConfig.setConfigSettings(firebaseRemoteConfigSettings);
        mFirebaseRemoteConfig.setDefaults(Const.defaultConfigMap);
    }

    private void checkCodeVersion() {
        int versionCode = 0;
        try {
            // Worked example: an installed versionCode of 20 against VERSION_CODE "21" gives 20 <
            // 21, which shows the update dialog. An equal or higher installed code shows nothing.
            versionCode = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionCode;
            if (versionCode < Integer.parseInt(VERSION_CODE)) {
                new AlertDialog.Builder(getActivity())
                        .setTitle(R.string.new_version_title)
                        .setMessage(R.string.new_version_message)
                        .setPositiveButton(android.R.string.yes, (dialog, which) ->
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + PACKAGE_NAME))))
                        .setNegativeButton(android.R.string.no, (dialog, which) -> dialog.dismiss())
                        .setIcon(android.R.drawable.ic_dialog_alert).show();
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    // count app opens; on the third one ask the user to rate the app
    private void checkNumOpen() {
        // Trace: the first open reads 0 and stores 1. Later opens read 1 and 2 and store 2 and 3.
        // The open that reads 3 shows the prompt and stores 4, and from then on nothing changes.
        int num = sharedPreference.getNum(getActivity());
        if (num == 0) {
            sharedPreference.saveNum(getActivity(), 1);
        } else if (num <= 3) {//not confirm Rate
            if (num == 3) {
                confirmApp();
            }
            num = num + 1;
            sharedPreference.saveNum(getActivity(), num);
        }
    }

    public void confirmApp() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.rate_app_title)
                .setMessage(R.string.rate_app_message)
                .setPositiveButton("OPEN PLAY STORE", (dialog, which) ->
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + PACKAGE_NAME))))
                .setNegativeButton(R.string.rate_app_later, (dialog, which) -> sharedPreference.saveNum(getActivity().getApplicationContext(), 1)).show();
    }

    @Override
    public void onResume() {
        // settingUI runs again on every resume, including the direct onResume calls made by the
        // back-stack listener from getListener.
        super.onResume();
        ((MainActivity) getContext()).settingUI();
    }

    // Banners
    private void setupBanner() {
        // Stays null until loadHotList has run once in some instance, because the field is static.
        if (groupAdapter != null) {
            // Copies the adapter's groups, gives group i banner entry i, and writes the list back.
            // Groups beyond the number of banners keep whatever banner they had.
            ArrayList list = ArrayConvert.toArrayList(groupAdapter.getDataSource());
            for (int i = 0; i < list.size(); i++) {
                Gson gson = new Gson();
                // The JSON is parsed again for each group, so each group holds its own
                // FeatureBanner object.
                FeatureBanner[] featureBanners = gson.fromJson(BANNER_HOMEPAGE, FeatureBanner[].class);
                if (featureBanners.length > i) {
                    ((ModGroup) (list.get(i))).setFeatureBanner(featureBanners[i]);
                }
            }
            // Setting the data source again with the same groups makes the adapter redraw with the
            // new banners.
            groupAdapter.setDataSource(ArrayConvert.toObjectArray(list));
        }
    }

    // List
    public void loadHotList() {
        // Nested scrolling is off so the list scrolls with its parent.
        homeView.recyclerView.setNestedScrollingEnabled(false);
        groupAdapter = new GroupModAdapter(getContext(), goListItemService, ArrayConvert.toObjectArray(groupItemArrayList));

        groupAdapter.setGroupOnItemClickListener((groupPosition, childPosition) -> {
            Log.e(TAG, String.valueOf(groupPosition) + ":" + String.valueOf(childPosition));

            // groupPosition indexes the adapter's groups and childPosition indexes that group's
            // Item list, which is set by GetHotItem.
            GroupItem clickGroup = (GroupItem) groupAdapter.getDataSource().get(groupPosition);
            Storage.getInstance();
            // The clicked item is stored in Storage under CURRENT_ITEM before the detail screen
            // opens, so it can be fetched from there by key.
            Storage.addValue(StorageConstant.CURRENT_ITEM, clickGroup.getListSingleItem().get(childPosition));
            new GoDetailAction().goDetail(getActivity(), (Item) clickGroup.getListSingleItem().get(childPosition));
        });

        // The four ids match those loaded in initializeDefaultData.
        Map<String, String> categories = new HashMap<>();
        categories.put(String.valueOf(1), Const.all_categories.get(String.valueOf(1)));
        categories.put(String.valueOf(2), Const.all_categories.get(String.valueOf(2)));
        categories.put(String.valueOf(4), Const.all_categories.get(String.valueOf(4)));
        categories.put(String.valueOf(11), Const.all_categories.get(String.valueOf(11)));
        // TreeMap sorts the keys as strings, so the groups come out in the order "1", "11", "2",
        // "4", not in numeric order.
        Map<String, String> sortedCategories = new TreeMap<>(categories);
        for (Map.Entry<String, String> entry : sortedCategories.entrySet()) {
            Map<String, String> params = new HashMap<>();
            // Every request asks for item type 6, one category, and at most 5 items.
            params.put("item_type", String.valueOf(6));
            params.put("category_id", entry.getKey());
            params.put("limit_count", "5");

            // The title is the popular string, the category name and " Seeds". The group id is the
            // category id as an Integer.
            ModGroup modGroup = new ModGroup(getString(R.string.popular) + " " + entry.getValue() + " Seeds", new ArrayList<>(), Integer.valueOf(entry.getKey()));
            groupItemArrayList.add(modGroup);

            // The adapter is reset after each append, so a group appears with an empty list before
            // its request is even sent.
            groupAdapter.setDataSource(ArrayConvert.toObjectArray(groupItemArrayList));
            new GetHotItem(getContext(), params, modGroup).execute();
        }

        homeView.recyclerView.setHasFixedSize(false);
        homeView.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        homeView.recyclerView.setAdapter(groupAdapter);
        // Fires on every global layout pass of the tree. With categoryCount at 6, the sixth pass
        // dismisses the dialog if it is showing, and nulling it stops any later pass from
        // dismissing it again.
        homeView.recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            categoryCount--;
            if (categoryCount <= 0 && mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
                mProgressDialog = null;
            }
        });
    }

    /**
     * onDoing only enqueues a Volley POST, so the results arrive later in the response callback;
     * onTaskComplete has nothing left to do. Each instance fills one group, given in the
     * constructor.
     */
    public class GetHotItem extends ProgressAsyncTask {
        Map<String, String> params;
        GroupItem groupItem;
        public Item[] items;

        private GetHotItem(Context context, Map<String, String> params, GroupItem groupItem) {
            super(context);
            this.params = params;
            this.groupItem = groupItem;
        }

        @Override
        public void onDoing() {
            // Uses the queue from the injected volleyService, with the outer fragment's context.
            RequestQueue requestQueue = volleyService.getRequestQueue(FragmentHome.this.getContext());
            StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://server.example/mine-craft-sv/index.php/MainHome/get_hot_item_by_category",
                    response -> {
                        try {
                            // The parsed Item objects themselves become the group's list, and the
                            // click listener casts them back to Item. Long.parseLong throws on a
                            // download count that is not a number; the catch below then leaves the
                            // whole group empty, because setListSingleItem has not run yet.
                            items = JsonConvert.getArray(response, Item[].class);
                            ArrayList<ModItem> modItems = new ArrayList<>();
                            for (int i = 0; i < items.length; i++) {
                                ModItem modItem = new ModItem(items[i].getItemName());
                                modItem.setDownloadCount(Long.parseLong(items[i].getDownloadCount()));
                                modItem.setThumbnailUrl(items[i].getThumbUrl());
                                modItems.add(modItem);
                            }
                            ArrayList itemList = ArrayConvert.toArrayList(Arrays.asList(items));
                            groupItem.setListSingleItem(itemList);
                            // Notifies the shared static adapter, which rebinds every group, not
                            // only this one.
                            groupAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }, error -> {
                        // On a network error the group stays empty. The message is shown only
                        // while the fragment is still attached to an activity.
                        if (getActivity() != null) Utils.showMessage(getActivity(), "Loading seeds failed !!");
                    }) {

                @Override
                protected Map<String, String> getParams() {
                    // Supplies the POST form body: item_type, category_id and limit_count from
                    // loadHotList.
                    return GetHotItem.this.params;
                }
            };
            // Caching is off, so each load goes to the server.
            stringRequest.setShouldCache(false);
            requestQueue.add(stringRequest);
        }

        @Override
        public void onTaskComplete(Void aVoid) {

        }
    }

    // Stop Thread
    public void stopAnimation() {
        // This does its work only once: after timer is nulled, later calls, including each later
        // onStop, skip both the cancel and the join.
        if (timer != null) {
            // Cancelling the timer discards its scheduled tasks. join then blocks the calling
            // thread, the UI thread when called from onStop, until thread ends, if it was ever
            // set.
            timer.cancel();
            timer = null;
            if (thread != null) {
                try {
                    thread.join();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public FragmentManager.OnBackStackChangedListener getListener() {
        // On each back-stack change, if the fragment in R.id.content is a FragmentHome, its
        // onResume is called directly. This reapplies settingUI when the user navigates back to
        // the home screen. The null checks cover a change that fires while no activity is
        // attached.
        return () -> {
            FragmentManager manager = null;
            if (getActivity() != null) {
                manager = getActivity().getSupportFragmentManager();
            }
            if (manager != null) {
                Fragment currFrag = manager.findFragmentById(R.id.content);
                if (currFrag instanceof FragmentHome) {
                    currFrag.onResume();
                }
            }
        };
    }

    @Override
    public void onStop() {
        // Stops the timer and thread before the framework's own stop handling.
        stopAnimation();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the listener added in onCreateView, so a destroyed view does not leave a
        // listener on the activity's fragment manager for each view that was created.
        getActivity().getSupportFragmentManager().removeOnBackStackChangedListener(backStackListener);
    }


}
