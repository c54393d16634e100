/*
 * Connects a NewsDetailView to its layout. The constructor looks up the WebView and comment button
 * by id, failing if either is missing or of the wrong type, and attaches a debounced click
 * listener that calls the view's onClick. unbind undoes this by nulling both fields and removing
 * the listener. A second unbind throws IllegalStateException because the first one clears target.
 */
package com.talberen.mcpecenter.seeds.Features.News;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talberen.mcpecenter.seeds.R;

public class NewsDetailView_ViewBinding implements Unbinder {
  private NewsDetailView target;

  /**
   * Kept so unbind can remove the listener from the same view it was set on.
   */
  private View btnCommentView;

  public NewsDetailView_ViewBinding(final NewsDetailView target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.btnComment, "field 'btnComment' and method 'onClick'");
    target.btnComment = Utils.castView(view, R.id.btnComment, "field 'btnComment'", Button.class);
    btnCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    NewsDetailView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.btnComment = null;

    btnCommentView.setOnClickListener(null);
    btnCommentView = null;
  }
}
