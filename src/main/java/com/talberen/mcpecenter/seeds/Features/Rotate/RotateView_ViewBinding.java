/*
 * Connects a RotateView to an inflated layout. The constructor finds each widget by id under the
 * source view, checks its type and stores it in the matching field of the target. unbind nulls
 * those fields again. The binding holds the target only until unbind, so a second unbind call is
 * rejected.
 */
package com.talberen.mcpecenter.seeds.Features.Rotate;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talberen.mcpecenter.seeds.R;

public class RotateView_ViewBinding implements Unbinder {
  private RotateView target;

  public RotateView_ViewBinding(RotateView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the layout or the view has another
    // type; the string names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imgRotate = Utils.findRequiredViewAsType(source, R.id.img_rotate, "field 'imgRotate'", ImageView.class);
    target.img_avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'img_avatar'", ImageView.class);
    target.rvWinners = Utils.findRequiredViewAsType(source, R.id.rvWinners, "field 'rvWinners'", RecyclerView.class);
    target.txtUsername = Utils.findRequiredViewAsType(source, R.id.txt_username, "field 'txtUsername'", TextView.class);
    target.txtCountry = Utils.findRequiredViewAsType(source, R.id.txt_country, "field 'txtCountry'", TextView.class);
    target.txtCoin = Utils.findRequiredViewAsType(source, R.id.txt_coin, "field 'txtCoin'", TextView.class);
    target.ln_message = Utils.findRequiredViewAsType(source, R.id.ln_message, "field 'ln_message'", LinearLayout.class);
    target.txt_message = Utils.findRequiredViewAsType(source, R.id.txt_message, "field 'txt_message'", TextView.class);
    target.more_coin = Utils.findRequiredViewAsType(source, R.id.more_coin, "field 'more_coin'", Button.class);
  }

  @Override
  public void unbind() {
    RotateView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a repeat call hits the check above instead of
    // clearing the fields twice.
    this.target = null;

    target.toolbar = null;
    target.imgRotate = null;
    target.img_avatar = null;
    target.rvWinners = null;
    target.txtUsername = null;
    target.txtCountry = null;
    target.txtCoin = null;
    target.ln_message = null;
    target.txt_message = null;
    target.more_coin = null;
  }
}
