/*
 * Shows one Item on a detail screen: a timed image slideshow at the top and a one-tab pager below,
 * with either an install bar or a premium-unlock panel depending on the item's price and
 * MainActivity.isPremium. onCreateView injects the services, builds ItemDetailView and wires the
 * buttons in prepareUI. If the caller has set currentItem, it then runs processPremium and
 * settingSlide; otherwise it restarts MainActivity. The slideshow is a Timer scheduled from a
 * short-lived thread; onStop cancels it and onStart restarts it, and these share currentTimer,
 * thread and position. Installing waits for a storage-permission callback, then creates
 * directories and hands the item to Install.
 */
package com.talberen.mcpecenter.seeds.Features.ItemDetail;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import co.pamobile.pacore.Listener.NetworkAsyncListener;
import co.pamobile.pacore.View.FragmentPattern;
import co.pamobile.pacore.View.ViewPagerAdapter;

import com.talberen.mcpecenter.seeds.DependencyInjection.Constant;
import com.talberen.mcpecenter.seeds.DependencyInjection.MineCraftApp;
import com.talberen.mcpecenter.seeds.Features.Detail.Adapter.ImagePagerAdapter;
import com.talberen.mcpecenter.seeds.Features.Home.MainActivity;
import com.talberen.mcpecenter.seeds.Features.HomePage.FragmentHome;
import com.talberen.mcpecenter.seeds.Features.ItemDetail.Tab.TabInfoFragment;
import com.talberen.mcpecenter.seeds.Features.Youtube.YoutubeActivity;
import com.talberen.mcpecenter.seeds.Helper.PermissionHelper;
import com.talberen.mcpecenter.seeds.Helper.PermissionType;
import com.talberen.mcpecenter.seeds.ImportItem.Install;
import com.talberen.mcpecenter.seeds.Network.Models.Item;
import com.talberen.mcpecenter.seeds.R;
import com.talberen.mcpecenter.seeds.Service.Interface.IInAppBillingService;
import com.talberen.mcpecenter.seeds.Service.Interface.IItemService;
import com.talberen.mcpecenter.seeds.Utils.SharedPreference;
import com.talberen.mcpecenter.seeds.Utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FragmentItemDetail extends FragmentPattern {
    /**
     * Holder for the inflated layout's widgets; every UI step reads its fields, so it must exist
     * before prepareUI, setUpTab or settingSlide run.
     */
    ItemDetailView itemDetailView;
    public ViewPagerAdapter viewPagerAdapter;
    ImagePagerAdapter imagePagerAdapter;
    /**
     * Must be assigned by whoever creates this fragment before onCreateView; the methods reached
     * from there dereference it without a null check.
     */
    public Item currentItem;
    /**
     * Slide URLs given to imagePagerAdapter; its size bounds the index the timer cycles through.
     */
    ArrayList<String> listImage = new ArrayList<>();
    String[] TabTitle;
    /**
     * Thread that last scheduled the slideshow timer; stopAnimation joins it and onStart checks
     * whether it has finished.
     */
    Thread thread;
    /**
     * stopAnimation sets this to null after cancelling it, which tells onStart and the scheduling
     * thread to build a new one, since a cancelled java.util.Timer cannot schedule again.
     */
    Timer currentTimer = new Timer();
    /**
     * Index of the next slide; it is kept across stop and start, so the slideshow resumes where it
     * left off.
     */
    int position = 0;
    SharedPreference sharedPreference = new SharedPreference();

    /**
     * Set by the Inject call in onCreateView; used to report a download after installing.
     */
    @Inject
    IItemService itemService;
    /**
     * Used only by UnlockPremium to start the purchase flow.
     */
    @Inject
    IInAppBillingService inAppBillingService;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_detail, container, false);
        MineCraftApp mineCraftApp = (MineCraftApp) getActivity().getApplication();
        // Injection runs before any click handler is attached, so both services are set by the
        // time InstallItemAction or UnlockPremium can be reached.
        mineCraftApp.getGeneralComponent().Inject(this);

        itemDetailView = new ItemDetailView(view);
        // prepareUI hides both action areas first; setUpTab, reached through processPremium, then
        // reveals the right one.
        prepareUI();
        if (currentItem == null) {
            MainActivity.restartActivity(getActivity());
        } else {
            processPremium();
            settingSlide();
        }

        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Drawable resetIcon = getResources().getDrawable(R.drawable.tint_ic_action_back);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(resetIcon);
        // Interstitial frequency: with an AD_RATE of 5, a stored count of 0, 5, 10 and so on shows
        // an ad if one is loaded and the user is not premium. The count is then incremented and
        // saved either way.
        int viewCount = sharedPreference.getViewCount(getContext());
        if (viewCount % Integer.valueOf(FragmentHome.AD_RATE) == 0 && MainActivity.mInterstitialAd.isLoaded() && !MainActivity.isPremium) {
            MainActivity.mInterstitialAd.show();
        }
        viewCount++;
        sharedPreference.saveViewCount(getContext(), viewCount);

        // Paired with unregister in onDestroyView.
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * Repeats onCreateView's action-bar setup so the back arrow is restored when the fragment
     * resumes without recreating its view.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Drawable resetIcon = getResources().getDrawable(R.drawable.tint_ic_action_back);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(resetIcon);
    }

    /**
     * Leaves both action areas hidden and attaches the click handlers; setUpTab decides visibility
     * later, so this must run first.
     */
    void prepareUI() {
        itemDetailView.lnInstall.setVisibility(View.GONE);
        itemDetailView.fr_Premium.setVisibility(View.GONE);
        itemDetailView.btnSendComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        itemDetailView.fr_Premium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UnlockPremium();
            }
        });

        itemDetailView.btnInstall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InstallItemAction();
            }
        });
    }

    /**
     * Shows the install bar when unlocked or the premium panel when locked, then builds the pager
     * with a single TabInfoFragment that shares currentItem. The page listener repeats that choice
     * for page 0 and shows only the comment bar on any other page.
     */
    public void setUpTab(boolean isUnlocked) {
        if (isUnlocked) {
            itemDetailView.lnInstall.setVisibility(View.VISIBLE);
            itemDetailView.fr_Premium.setVisibility(View.GONE);
        } else {
            itemDetailView.fr_Premium.setVisibility(View.VISIBLE);
            itemDetailView.lnInstall.setVisibility(View.GONE);
        }
        String[] TabTitle = new String[]{(getResources().getString(R.string.tab_detail))};
        TabInfoFragment tabInfoFragment = new TabInfoFragment();
        tabInfoFragment.currentItem = currentItem;

        FragmentPattern[] tabFragmentList = new FragmentPattern[]{tabInfoFragment};
        // getChildFragmentManager ties the tab fragment to this fragment's lifecycle rather than
        // the activity's.
        viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), TabTitle, tabFragmentList);
        itemDetailView.viewPager.setAdapter(viewPagerAdapter);
        itemDetailView.tabLayout.setupWithViewPager(itemDetailView.viewPager);
        itemDetailView.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // isUnlocked is the value passed to this setUpTab call, so a later change to
                // MainActivity.isPremium has no effect here until setUpTab runs again.
                if (isUnlocked) {
                    itemDetailView.fr_Premium.setVisibility(View.GONE);
                    if (position == 0) {
                        itemDetailView.lnInstall.setVisibility(View.VISIBLE);
                        itemDetailView.lnComment.setVisibility(View.GONE);
                    } else {
                        itemDetailView.lnInstall.setVisibility(View.GONE);
                        itemDetailView.lnComment.setVisibility(View.VISIBLE);
                    }
                    return;
                }
                if (position == 0) {
                    itemDetailView.fr_Premium.setVisibility(View.VISIBLE);
                    itemDetailView.lnInstall.setVisibility(View.GONE);
                    itemDetailView.lnComment.setVisibility(View.GONE);
                } else {
                    itemDetailView.fr_Premium.setVisibility(View.GONE);
                    itemDetailView.lnInstall.setVisibility(View.GONE);
                    itemDetailView.lnComment.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * An item counts as premium exactly when its price is above 0; a price of 0 or below counts as
     * free.
     */
    public boolean checkPremium() {
        if (currentItem.getPrice() > 0) return true;
        else return false;
    }

    /**
     * The tab is locked only for a premium item when MainActivity.isPremium is false. For example,
     * price 2 with isPremium false gives setUpTab(false), while price 0 always gives
     * setUpTab(true).
     */
    public void processPremium() {
        if (checkPremium()) {
            if (MainActivity.isPremium) {
                setUpTab(true);
            } else {
                setUpTab(false);
            }
        } else setUpTab(true);
    }

    /**
     * Slide order is the YouTube thumbnail first, only for a non-null, non-empty video code, then
     * the item image. Each call starts listImage afresh, so a recreated view has no duplicates.
     */
    void settingSlide() {
        listImage.clear();
        if (currentItem.getVideoCode() != null && !currentItem.getVideoCode().equals("")) {
            // The thumbnail URL embeds the video code in the image host's path for that video.
            String thumbUrl = "https://img.youtube.com/vi/" + currentItem.getVideoCode() + "/0.jpg";
            listImage.add(thumbUrl);
        }
        listImage.add(currentItem.getImageUrl());
        imagePagerAdapter = new ImagePagerAdapter(getActivity(), listImage);
        // One handler serves every slide and always passes currentItem's video code under the
        // video_code extra.
        imagePagerAdapter.setOnItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), YoutubeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("video_code", currentItem.getVideoCode());
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
            }
        });
        itemDetailView.presentationViewPager.setAdapter(imagePagerAdapter);
        itemDetailView.circleIndicator.setViewPager(itemDetailView.presentationViewPager);
        itemDetailView.presentationViewPager.setDurationScroll(500);//500ms
        // Kept so stopAnimation can join it and onStart can tell whether it has finished.
        thread = performOnBackgroundThread();//switch presentation image
    }

    /**
     * The started thread only schedules a 3000 ms fixed-rate task on currentTimer, creating the
     * timer first if stopAnimation cleared it. The thread ends right after scheduling, while the
     * Timer's own thread keeps ticking.
     */
    public Thread performOnBackgroundThread() {
        final Thread t = new Thread() {
            @Override
            public void run() {
                if (currentTimer == null) {
                    currentTimer = new Timer();
                }
                // The initial delay of 0 makes the first tick fire at once, showing slide 0
                // immediately.
                currentTimer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        // The task runs off the UI thread and may outlive the activity, so it
                        // skips the tick when the fragment is detached and posts the page change
                        // to the UI thread.
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Shows the current position, then advances it and wraps at
                                    // the end of the list. With 2 slides the pages go 0, 1, 0, 1
                                    // every 3 s; with 1 slide it stays at 0.
                                    itemDetailView.presentationViewPager.setCurrentItem(position);
                                    position++;
                                    if (position > listImage.size() - 1) {
                                        position = 0;
                                    }
                                }
                            });
                        }

                    }
                }, 0, 3000);
            }
        };
        t.start();
        return t;
    }

    /**
     * Stops the slideshow whenever the fragment stops, so the timer no longer posts page changes.
     */
    @Override
    public void onStop() {
        super.onStop();
        stopAnimation();
    }

    /**
     * Restarts the slideshow that onStop cancelled, unless settingSlide's thread is still starting
     * it.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (currentTimer == null && thread != null && !thread.isAlive()) {
            thread = performOnBackgroundThread();
        }
    }

    /**
     * Cancels and clears the timer, then waits for the scheduling thread to end so that onStart's
     * isAlive check sees a finished thread. When the timer is already null it does nothing, so
     * repeated calls cancel only once.
     */
    private void stopAnimation() {
        if (currentTimer != null) {
            currentTimer.cancel();
            currentTimer = null;
            if (thread != null) {
                try {
                    thread.join();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The install steps run only when the storage-permission callback fires. The helper is added
     * to MainActivity.mPermissionHelpers, so the activity keeps a reference to it after this
     * method returns.
     */
    void InstallItemAction() {
        PermissionHelper permissionHelper = PermissionHelper.permissionHelper(PermissionType.STORAGE, getActivity(), () -> {
            // Both directories from Constant are created if missing; mkdir creates only one level
            // and its result is not checked.
            File gameDir = new File(Constant.GAMES_DIR);
            if (!gameDir.isDirectory()) {
                gameDir.mkdir();
            }
            File pamobileDir = new File(Constant.PAMOBILE_MINECRAFT_DIR);
            if (!pamobileDir.isDirectory()) {
                pamobileDir.mkdir();
            }
            // Only when Utils.checkInstallMC passes are old data cleared, the install started and
            // the download reported; otherwise Utils.dialogInstallMC is shown instead.
            if (Utils.checkInstallMC(getActivity())) {
                Utils.deleteOldData(new File(Constant.PAMOBILE_MINECRAFT_DIR));
                new Install(getActivity(), currentItem).beginInstallation();
                //add download count
                itemService.SetDownloadCount(getActivity(), currentItem, new NetworkAsyncListener() {
                    @Override
                    public void OnError(String message) {

                    }

                    @Override
                    public void OnSuccess(String message) {

                    }
                });
            } else {
                Utils.dialogInstallMC(getActivity());
            }
        });
        MainActivity.mPermissionHelpers.add(permissionHelper);
    }

    /**
     * Builds a two-button dialog from layout_dialog_not_found_games: btnCreate calls the Utils
     * launch method and closes the dialog, and btnCancel only closes it.
     */
    public void dialogNotFoundGamesFolder() {
        // alertAddon is final so the button listeners can dismiss it.
        final AlertDialog alertAddon = new AlertDialog.Builder(getActivity()).create();
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.layout_dialog_not_found_games, null);
        alertAddon.setView(view);
        Button btnCreate = view.findViewById(R.id.btnCreate);
        Button btnCancel = view.findViewById(R.id.btnCancel);
        btnCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.launchMinecraft(getActivity());
                alertAddon.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertAddon.dismiss();
            }
        });
        alertAddon.show();
    }

    void UnlockPremium() {
        // Starts a purchase of the product id premium through the billing processor for this
        // activity.
        inAppBillingService.getBillingProcessor(getActivity()).purchase(getActivity(), "premium");
    }

    /**
     * Receives String events posted on the default EventBus while this fragment is registered.
     */
    @Subscribe
    public void onMessageEvent(String mess) {
        if (mess.equals("Buy Success")) {

        }
    }

    /**
     * Writes the count stored under UPDATE_TITLE into the second tab's title; a count of 7 gives
     * the comment label followed by (7). Exceptions are caught and printed, so a missing tab does
     * not crash the screen.
     */
    @Subscribe
    public void onMessageEvent(HashMap<String, Integer> updateTabCount) {
        try {
            itemDetailView.tabLayout.getTabAt(1).setText(getString(R.string.tab_comment) + " (" + String.valueOf(updateTabCount.get("UPDATE_TITLE")) + ")");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unregisters along with the view's teardown, so no event reaches a destroyed layout.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
