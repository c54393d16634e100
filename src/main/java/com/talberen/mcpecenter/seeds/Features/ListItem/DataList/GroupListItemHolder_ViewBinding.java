/*
 * Fills GroupListItemHolder's title and recyclerView from the row view by their ids, and throws if
 * either view is missing or has the wrong type. unbind clears both fields again.
 */
package com.talberen.mcpecenter.seeds.Features.ListItem.DataList;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talberen.mcpecenter.seeds.R;

public class GroupListItemHolder_ViewBinding implements Unbinder {
  private GroupListItemHolder target;

  public GroupListItemHolder_ViewBinding(GroupListItemHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.groupTitle, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.groupRecyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GroupListItemHolder target = this.target;
    // A second call to unbind throws here, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;
  }
}
