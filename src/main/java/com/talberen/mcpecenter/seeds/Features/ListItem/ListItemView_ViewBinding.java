/*
 * Fills a ListItemView's four widget fields by looking up each id in the source view, and fails
 * when a view is missing or has the wrong type. unbind sets those fields and the stored target to
 * null; because the target is cleared, a second unbind throws IllegalStateException.
 */
package com.talberen.mcpecenter.seeds.Features.ListItem;

import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talberen.mcpecenter.seeds.R;

public class ListItemView_ViewBinding implements Unbinder {
  private ListItemView target;

  public ListItemView_ViewBinding(ListItemView target, View source) {
    this.target = target;

    // Each description string names the field in the error raised when that lookup fails.
    target.spCategory = Utils.findRequiredViewAsType(source, R.id.spCategory, "field 'spCategory'", Spinner.class);
    target.spFilter = Utils.findRequiredViewAsType(source, R.id.spFilter, "field 'spFilter'", Spinner.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ListItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spCategory = null;
    target.spFilter = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
