/*
 * Shows news items as swipeable pages: each page is inflated from a layout, gets its thumbnail
 * loaded by Glide and its title set, and opens the item through the injected detail service when
 * tapped. The page count is the smaller of the mSize counter and the list length, and addItem and
 * removeItem move that counter and tell the pager to refresh. With a non-null context, the
 * two-argument constructor injects goNewsDetailService through the application's component, which
 * the click listener needs. display swaps a fragment into the activity's content container.
 */
package com.talberen.mcpecenter.seeds.Features.HomePage.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.talberen.mcpecenter.seeds.DependencyInjection.MineCraftApp;
import com.talberen.mcpecenter.seeds.Network.Models.NewsItem;
import com.talberen.mcpecenter.seeds.R;
import com.talberen.mcpecenter.seeds.Service.Interface.IGoNewsDetailService;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;

public class NewsPagerAdapter extends PagerAdapter {

    /**
     * Set only by the injection in the two-argument constructor; read when a page is tapped.
     */
    @Inject
    IGoNewsDetailService goNewsDetailService;

    Context context;
    private final Random random = new Random();
    List <NewsItem> list = new ArrayList <>();
    /**
     * Page counter kept apart from the list: with a list of 3, calling addItem twice gives mSize 5
     * while getCount still returns 3.
     */
    private int mSize;

    /**
     * Starts with a page count of five, no context is held and nothing is injected. getCount never
     * reports more pages than list holds.
     */
    public NewsPagerAdapter() {
        mSize = 5;
    }

    /**
     * Stores the caller's list itself and starts the counter at its size, so every item is shown
     * at first.
     */
    public NewsPagerAdapter(Context context, ArrayList <NewsItem> list) {
        this.list = list;
        mSize = list.size();
        this.context = context;

        if (context != null) {
            // The application object must be a MineCraftApp, or this cast throws
            // ClassCastException.
            MineCraftApp mineCraftApp = (MineCraftApp) context.getApplicationContext();
            mineCraftApp.getGeneralComponent().Inject(this);
        }

    }


    @Override
    public int getCount() {
        // addItem and removeItem change mSize without touching the list; pages past the list's end
        // are not reported.
        return Math.min(mSize, list.size());
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // instantiateItem returns the page view itself as its key, so identity is enough to match
        // them.
        return arg0 == arg1;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view that instantiateItem added for this page.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without a parent and then added below with match-parent size on both axes.
        View view = View.inflate(context, R.layout.layout_viewpager, null);
        ImageView newsImg = view.findViewById(R.id.imgNews);
        TextView txtTitle = view.findViewById(R.id.txtTitNews);
        //set ImageNews
        Glide.with(context)
                .load(list.get(position).getNewsThumbUrl())
                .asBitmap()
                .fitCenter()
                .into(newsImg);

        //Set title News
        txtTitle.setText(list.get(position).getNewsTitle());
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the one captured when the page was built; the item is read from the
                // list at click time.
                goNewsDetailService.goNewsDetailItem(context, list.get(position));
            }
        });

        return view;
    }


    /**
     * context must be a FragmentActivity whose layout has R.id.content; the back-stack entry lets
     * Back return to the replaced fragment.
     */
    public void display(Fragment fragment) {
        FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.content, fragment);
        ft.addToBackStack(null);
        ft.commit();
    }

    public void addItem() {
        mSize++;
        notifyDataSetChanged();
    }

    public void removeItem() {
        mSize--;
        // Clamps at zero, so removeItem on an empty pager keeps 0 rather than -1, which getCount
        // would otherwise return.
        mSize = mSize < 0 ? 0 : mSize;

        notifyDataSetChanged();
    }
}
