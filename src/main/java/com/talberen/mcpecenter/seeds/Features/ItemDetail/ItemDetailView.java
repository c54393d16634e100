/*
 * Holds the detail screen's widgets, each annotated for binding by id from the view passed to the
 * constructor. FragmentItemDetail reads these package-private fields directly to toggle the
 * install, comment and premium areas and to drive both pagers.
 */
package com.talberen.mcpecenter.seeds.Features.ItemDetail;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import co.pamobile.pacore.View.ViewPattern;

import com.google.android.material.tabs.TabLayout;
import com.talberen.mcpecenter.seeds.Features.Home.PresentationViewPager;
import com.talberen.mcpecenter.seeds.R;

import me.relex.circleindicator.CircleIndicator;

public class ItemDetailView extends ViewPattern {

    /**
     * Slideshow pager; FragmentItemDetail sets its adapter and scroll duration and pages it from a
     * timer.
     */
    @BindView(R.id.presentViewpager)
    PresentationViewPager presentationViewPager;
    @BindView(R.id.presentIndicator)
    CircleIndicator circleIndicator;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ln_Install)
    LinearLayout lnInstall;
    @BindView(R.id.btnInstall)
    Button btnInstall;
    @BindView(R.id.ln_Comment)
    LinearLayout lnComment;
    @BindView(R.id.edtComment)
    EditText edtComment;
    @BindView(R.id.btnSendComment)
    ImageButton btnSendComment;
    @BindView(R.id.fr_Premium)
    FrameLayout fr_Premium;
    @BindView(R.id.txt_PremiumPrice)
    TextView txtPremiumPrice;

    /**
     * The given view must contain every id annotated below for binding to succeed.
     */
    public ItemDetailView(View view) {
        super(view);
    }
}
