/*
 * Connects NewsGroupHolder's title and recyclerView fields to the views with the matching ids
 * inside a row, and sets them back to null in unbind.
 */
package com.talberen.mcpecenter.seeds.Features.News.NewsDataList;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talberen.mcpecenter.seeds.R;

public class NewsGroupHolder_ViewBinding implements Unbinder {
  private NewsGroupHolder target;

  public NewsGroupHolder_ViewBinding(NewsGroupHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of another class, and the
    // field description string is put into that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.groupTitle, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.groupRecyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewsGroupHolder target = this.target;
    // unbind works once per binding; a second call throws because the first one already set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;
  }
}
