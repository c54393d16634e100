/*
 * Assigns NewsViewHolder's three view fields from the item row by id in the constructor, and sets
 * them back to null in unbind.
 */
package com.talberen.mcpecenter.seeds.Features.News.NewsDataList;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talberen.mcpecenter.seeds.R;

public class NewsViewHolder_ViewBinding implements Unbinder {
  private NewsViewHolder target;

  public NewsViewHolder_ViewBinding(NewsViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row or the view is not of the requested
    // class. A layout without thumbnail, news_title or news_category therefore fails as soon as
    // the holder is built.
    target.thumbnailImage = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'thumbnailImage'", ImageView.class);
    target.news_title = Utils.findRequiredViewAsType(source, R.id.news_title, "field 'news_title'", TextView.class);
    target.news_category = Utils.findRequiredViewAsType(source, R.id.news_category, "field 'news_category'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsViewHolder target = this.target;
    // A second unbind throws, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumbnailImage = null;
    target.news_title = null;
    target.news_category = null;
  }
}
