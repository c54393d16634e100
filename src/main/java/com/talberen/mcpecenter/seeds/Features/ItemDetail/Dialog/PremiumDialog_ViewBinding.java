/*
 * Connects PremiumDialog's coin text, price text and unlock button to views looked up by id, and
 * clears them on unbind. The one-argument constructor searches the dialog window's decor view, so
 * setContentView must already have run, and all three ids must exist in that layout or
 * construction throws.
 */
package com.talberen.mcpecenter.seeds.Features.ItemDetail.Dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talberen.mcpecenter.seeds.R;

public class PremiumDialog_ViewBinding implements Unbinder {
  private PremiumDialog target;

  public PremiumDialog_ViewBinding(PremiumDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public PremiumDialog_ViewBinding(PremiumDialog target, View source) {
    this.target = target;

    target.txtMyCoin = Utils.findRequiredViewAsType(source, R.id.txtMyCoin, "field 'txtMyCoin'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txtPrice, "field 'txtPrice'", TextView.class);
    target.btnUnlock = Utils.findRequiredViewAsType(source, R.id.btnUnlock, "field 'btnUnlock'", Button.class);
  }

  @Override
  public void unbind() {
    PremiumDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so calling unbind twice throws instead of clearing the fields
    // again.
    this.target = null;

    target.txtMyCoin = null;
    target.txtPrice = null;
    target.btnUnlock = null;
  }
}
