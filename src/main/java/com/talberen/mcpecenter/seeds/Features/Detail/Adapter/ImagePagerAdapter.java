/*
 * Supplies the pages of a ViewPager, one page per image URL in list, each loaded into its own
 * layout_image_viewpager view with Glide. getCount caps the page count at mSize, which is fixed
 * when the adapter is built. When more than one image exists, the first page shows a play button
 * and takes clicks from the listener set through setOnItemClick; every other page hides the
 * button. instantiateItem adds each page to the container and returns that same view as the page
 * key, which isViewFromObject and destroyItem rely on.
 */
package com.talberen.mcpecenter.seeds.Features.Detail.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.talberen.mcpecenter.seeds.R;
import com.talberen.mcpecenter.seeds.Service.Interface.IGoNewsDetailService;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;

public class ImagePagerAdapter extends PagerAdapter {

    private final Random random = new Random();
    private int mSize;
    List<String> list = new ArrayList<>();
    Bitmap bitmap = null;
    Context context;
    View.OnClickListener onItemClick;

    /**
     * Starts with a page count of five; getCount never reports more pages than list holds.
     */
    public ImagePagerAdapter() {
        mSize = 5;
    }

    public ImagePagerAdapter(Context context, ArrayList<String> list) {
        this.list = list;
        // The count is taken once here. Items added to the passed list later do not change
        // getCount.
        mSize = list.size();
        this.context = context;
    }

    /**
     * The listener is attached only when a page is instantiated, so pages that already exist do
     * not pick up a later call.
     */
    public void setOnItemClick(View.OnClickListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public int getCount() {
        // Example: a list of 3 gives mSize 3 and 3 pages; if the list later shrinks to 2, the
        // count drops to 2, so no position past the list's end is asked for.
        return Math.min(mSize, list.size());
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key is its own view, so identity comparison is enough.
        return view == object;
    }

    @Inject
    IGoNewsDetailService goNewsDetailService;

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view that instantiateItem returned for this page.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without a parent, so the size comes from the match-parent params given to
        // addView below.
        View view = View.inflate(context, R.layout.layout_image_viewpager, null);
        final ImageView imageView = view.findViewById(R.id.imgNews);
        final ImageView imgPlay = view.findViewById(R.id.btn_play);
        Glide.with(context)
                .load(list.get(position))
                .asBitmap()
                .fitCenter()
                .into(imageView);
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Example: with 3 URLs, page 0 shows the play button and is clickable; with a single URL,
        // page 0 hides it.
        if (list.size() > 1 && position == 0) {
            imgPlay.setVisibility(View.VISIBLE);
            if (onItemClick != null) {
                view.setOnClickListener(onItemClick);
            }
        }
        else {
            imgPlay.setVisibility(View.GONE);
        }

        return view;
    }

}
