/*
 * Connects GetCoinDialog's three button fields to views looked up by id, in a given view or in the
 * dialog window's decor view, and sets them back to null on unbind. The layout must be in place
 * before binding, because each missing or wrongly typed view makes the lookup throw.
 */
package com.talberen.mcpecenter.seeds.Features.ItemDetail.Dialog;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talberen.mcpecenter.seeds.R;

public class GetCoinDialog_ViewBinding implements Unbinder {
  private GetCoinDialog target;

  public GetCoinDialog_ViewBinding(GetCoinDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public GetCoinDialog_ViewBinding(GetCoinDialog target, View source) {
    this.target = target;

    target.btnGetMoreCoin = Utils.findRequiredViewAsType(source, R.id.btnGetMoreCoin, "field 'btnGetMoreCoin'", Button.class);
    target.btnReward = Utils.findRequiredViewAsType(source, R.id.btnReward, "field 'btnReward'", Button.class);
    target.btnBuyCoin = Utils.findRequiredViewAsType(source, R.id.btnBuyCoin, "field 'btnBuyCoin'", Button.class);
  }

  @Override
  public void unbind() {
    GetCoinDialog target = this.target;
    // Target is cleared before the fields, so a repeated unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnGetMoreCoin = null;
    target.btnReward = null;
    target.btnBuyCoin = null;
  }
}
