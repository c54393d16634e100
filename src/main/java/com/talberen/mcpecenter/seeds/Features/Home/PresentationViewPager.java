package com.talberen.mcpecenter.seeds.Features.Home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * ViewPager whose page change scrolls over a set time, for the detail screen's slide show.
 */
public class PresentationViewPager extends ViewPager {

    public PresentationViewPager(Context context) {
        super(context);
    }

    public PresentationViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Every later page change, swipe or setCurrentItem, takes ms milliseconds. ViewPager keeps its
     * scroller in a private field, so it is swapped by reflection.
     */
    public void setDurationScroll(int ms) {
        try {
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            scroller.set(this, new FixedDurationScroller(getContext(), ms));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static class FixedDurationScroller extends Scroller {
        private final int duration;

        FixedDurationScroller(Context context, int duration) {
            super(context, new DecelerateInterpolator());
            this.duration = duration;
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int ignoredDuration) {
            super.startScroll(startX, startY, dx, dy, duration);
        }
    }
}
