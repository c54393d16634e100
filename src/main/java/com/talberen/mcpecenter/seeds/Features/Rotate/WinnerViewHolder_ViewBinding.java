/*
 * Binds a WinnerViewHolder to its row view by finding the flag image, user name and gift text by
 * id, checking their types and storing them. unbind nulls the three fields and drops the holder
 * reference.
 */
package com.talberen.mcpecenter.seeds.Features.Rotate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talberen.mcpecenter.seeds.R;

public class WinnerViewHolder_ViewBinding implements Unbinder {
  private WinnerViewHolder target;

  public WinnerViewHolder_ViewBinding(WinnerViewHolder target, View source) {
    this.target = target;

    target.imgCountry = Utils.findRequiredViewAsType(source, R.id.imgCountry, "field 'imgCountry'", ImageView.class);
    // The layout id txtUsername goes to the field txtUserName; the two names differ only in case.
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUsername, "field 'txtUserName'", TextView.class);
    target.txtGift = Utils.findRequiredViewAsType(source, R.id.txtGift, "field 'txtGift'", TextView.class);
  }

  @Override
  public void unbind() {
    WinnerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCountry = null;
    target.txtUserName = null;
    target.txtGift = null;
  }
}
