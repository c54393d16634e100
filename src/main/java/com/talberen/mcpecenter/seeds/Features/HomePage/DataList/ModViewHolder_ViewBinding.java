/*
 * Finds the thumbnail, title, download count and premium badge of a mod tile by id, checks each
 * one's type, and assigns them to the holder. unbind nulls those fields and drops the target, so a
 * second call fails.
 */
package com.talberen.mcpecenter.seeds.Features.HomePage.DataList;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talberen.mcpecenter.seeds.R;

public class ModViewHolder_ViewBinding implements Unbinder {
  private ModViewHolder target;

  public ModViewHolder_ViewBinding(ModViewHolder target, View source) {
    this.target = target;

    // If the id is missing or the view has another type, an exception names the field in the
    // message.
    target.thumbnailImage = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'thumbnailImage'", ImageView.class);
    target.modTitle = Utils.findRequiredViewAsType(source, R.id.modTitle, "field 'modTitle'", TextView.class);
    target.downloadCount = Utils.findRequiredViewAsType(source, R.id.downloadCount, "field 'downloadCount'", TextView.class);
    target.item_premium = Utils.findRequiredViewAsType(source, R.id.item_premium, "field 'item_premium'", ImageView.class);
  }

  @Override
  public void unbind() {
    ModViewHolder target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumbnailImage = null;
    target.modTitle = null;
    target.downloadCount = null;
    target.item_premium = null;
  }
}
