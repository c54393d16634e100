/*
 * Binds SearchResultView's fields by finding each id in the source view and checking its type;
 * unbind sets them back to null. The target is cleared at unbind, so calling unbind a second time
 * throws an IllegalStateException instead of clearing again.
 */
package com.talberen.mcpecenter.seeds.Features.Search;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talberen.mcpecenter.seeds.R;

public class SearchResultView_ViewBinding implements Unbinder {
  private SearchResultView target;

  public SearchResultView_ViewBinding(SearchResultView target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws an IllegalStateException naming the field if the
    // id is missing or the view has another type, so a layout mismatch fails as soon as the
    // binding is built.
    target.spCategory = Utils.findRequiredViewAsType(source, R.id.spCategory, "field 'spCategory'", Spinner.class);
    target.spFilter = Utils.findRequiredViewAsType(source, R.id.spFilter, "field 'spFilter'", Spinner.class);
    target.txtResultCount = Utils.findRequiredViewAsType(source, R.id.txtResultCount, "field 'txtResultCount'", TextView.class);
    target.rcSearchResult = Utils.findRequiredViewAsType(source, R.id.rcSearchResult, "field 'rcSearchResult'", RecyclerView.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SearchResultView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a repeated unbind hit the check above.
    this.target = null;

    target.spCategory = null;
    target.spFilter = null;
    target.txtResultCount = null;
    target.rcSearchResult = null;
    target.progress_bar = null;
  }
}
