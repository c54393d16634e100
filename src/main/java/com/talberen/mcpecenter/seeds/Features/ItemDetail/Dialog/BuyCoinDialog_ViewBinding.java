/*
 * Connects BuyCoinDialog's three button fields to views found by id and clears them again on
 * unbind. The one-argument constructor searches the dialog window's decor view, so the content
 * view must already be set.
 */
package com.talberen.mcpecenter.seeds.Features.ItemDetail.Dialog;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talberen.mcpecenter.seeds.R;

public class BuyCoinDialog_ViewBinding implements Unbinder {
  private BuyCoinDialog target;

  public BuyCoinDialog_ViewBinding(BuyCoinDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public BuyCoinDialog_ViewBinding(BuyCoinDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a Button; the quoted
    // text names the field in that error.
    target.btn_099 = Utils.findRequiredViewAsType(source, R.id.buy_099, "field 'btn_099'", Button.class);
    target.btn_199 = Utils.findRequiredViewAsType(source, R.id.buy_199, "field 'btn_199'", Button.class);
    target.btn_299 = Utils.findRequiredViewAsType(source, R.id.buy_299, "field 'btn_299'", Button.class);
  }

  @Override
  public void unbind() {
    BuyCoinDialog target = this.target;
    // Because target is nulled on the first unbind, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_099 = null;
    target.btn_199 = null;
    target.btn_299 = null;
  }
}
