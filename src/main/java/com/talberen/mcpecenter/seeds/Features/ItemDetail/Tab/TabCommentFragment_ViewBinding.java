/*
 * Keeps the fragment so unbind can later null its view field.
 */
package com.talberen.mcpecenter.seeds.Features.ItemDetail.Tab;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talberen.mcpecenter.seeds.R;

/**
 * Binds the comment list; unbind clears it.
 */
public class TabCommentFragment_ViewBinding implements Unbinder {
  private TabCommentFragment target;

  public TabCommentFragment_ViewBinding(TabCommentFragment target, View source) {
    this.target = target;

    // Throws if R.id.rcComment is missing or is not a RecyclerView; the quoted text names the
    // field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcComment, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TabCommentFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
