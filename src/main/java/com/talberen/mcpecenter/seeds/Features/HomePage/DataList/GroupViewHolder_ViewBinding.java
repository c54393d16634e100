/*
 * Finds the four child views of a group row by id in the source view, checks each one's type, and
 * stores it in the holder's fields. unbind clears those fields and drops the target, which lets it
 * run only once.
 */
package com.talberen.mcpecenter.seeds.Features.HomePage.DataList;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talberen.mcpecenter.seeds.R;

public class GroupViewHolder_ViewBinding implements Unbinder {
  private GroupViewHolder target;

  public GroupViewHolder_ViewBinding(GroupViewHolder target, View source) {
    this.target = target;

    // If the id is missing or the view has another type, an exception names the field in the
    // message.
    target.groupBanner = Utils.findRequiredViewAsType(source, R.id.groupBanner, "field 'groupBanner'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.groupTitle, "field 'title'", TextView.class);
    target.btnMore = Utils.findRequiredViewAsType(source, R.id.btnGroupMore, "field 'btnMore'", Button.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.groupRecyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GroupViewHolder target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupBanner = null;
    target.title = null;
    target.btnMore = null;
    target.recyclerView = null;
  }
}
