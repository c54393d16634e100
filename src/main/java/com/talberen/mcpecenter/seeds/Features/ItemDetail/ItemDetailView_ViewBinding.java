/*
 * Connects ItemDetailView's fields to the widgets in a source view and later disconnects them. The
 * constructor looks up each of the eleven ids and casts the view to the field's type, naming the
 * quoted field in the error when a view is missing or has the wrong type. unbind clears every
 * field and forgets the target, so a second unbind throws IllegalStateException.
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

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.talberen.mcpecenter.seeds.Features.Home.PresentationViewPager;
import com.talberen.mcpecenter.seeds.R;

import me.relex.circleindicator.CircleIndicator;

public class ItemDetailView_ViewBinding implements Unbinder {
  private ItemDetailView target;

  public ItemDetailView_ViewBinding(ItemDetailView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent, so a layout lacking any of these ids
    // fails here at construction rather than on later use.
    target.presentationViewPager = Utils.findRequiredViewAsType(source, R.id.presentViewpager, "field 'presentationViewPager'", PresentationViewPager.class);
    target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.presentIndicator, "field 'circleIndicator'", CircleIndicator.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.lnInstall = Utils.findRequiredViewAsType(source, R.id.ln_Install, "field 'lnInstall'", LinearLayout.class);
    target.btnInstall = Utils.findRequiredViewAsType(source, R.id.btnInstall, "field 'btnInstall'", Button.class);
    target.lnComment = Utils.findRequiredViewAsType(source, R.id.ln_Comment, "field 'lnComment'", LinearLayout.class);
    target.edtComment = Utils.findRequiredViewAsType(source, R.id.edtComment, "field 'edtComment'", EditText.class);
    target.btnSendComment = Utils.findRequiredViewAsType(source, R.id.btnSendComment, "field 'btnSendComment'", ImageButton.class);
    target.fr_Premium = Utils.findRequiredViewAsType(source, R.id.fr_Premium, "field 'fr_Premium'", FrameLayout.class);
    target.txtPremiumPrice = Utils.findRequiredViewAsType(source, R.id.txt_PremiumPrice, "field 'txtPremiumPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    ItemDetailView target = this.target;
    // target doubles as the unbound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the references to the widgets, so the detached layout can be
    // reclaimed while the ItemDetailView object lives on.
    target.presentationViewPager = null;
    target.circleIndicator = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.lnInstall = null;
    target.btnInstall = null;
    target.lnComment = null;
    target.edtComment = null;
    target.btnSendComment = null;
    target.fr_Premium = null;
    target.txtPremiumPrice = null;
  }
}
