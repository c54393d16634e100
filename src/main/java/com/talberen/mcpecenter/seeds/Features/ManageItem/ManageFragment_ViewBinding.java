/*
 * Connects the two remove buttons in the fragment view to ManageFragment.removeAddons() and
 * removeTextures() through debouncing click listeners. It keeps both views so that unbind() can
 * detach the listeners later.
 */
package com.talberen.mcpecenter.seeds.Features.ManageItem;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talberen.mcpecenter.seeds.R;

public class ManageFragment_ViewBinding implements Unbinder {
  private ManageFragment target;

  private View view7f090072;

  private View view7f090073;

  /**
   * Throws if either button is missing from source, naming the method that needed it.
   */
  public ManageFragment_ViewBinding(final ManageFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnRemoveAddons, "method 'removeAddons'");
    view7f090072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.removeAddons();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRemoveTextures, "method 'removeTextures'");
    view7f090073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.removeTextures();
      }
    });
  }

  /**
   * May be called only once. A second call throws because target has already been cleared.
   */
  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090072.setOnClickListener(null);
    view7f090072 = null;
    view7f090073.setOnClickListener(null);
    view7f090073 = null;
  }
}
