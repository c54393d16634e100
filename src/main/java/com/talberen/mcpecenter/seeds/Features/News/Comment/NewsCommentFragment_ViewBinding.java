/*
 * Links NewsCommentFragment's fields and click handler to views in its layout. The constructor
 * finds the RecyclerView and EditText by id and routes clicks on btnSendComment through a
 * debouncing listener to sendComment. unbind then clears those fields and the listener.
 */
package com.talberen.mcpecenter.seeds.Features.News.Comment;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talberen.mcpecenter.seeds.R;

public class NewsCommentFragment_ViewBinding implements Unbinder {
  private NewsCommentFragment target;

  /**
   * Keeps the send button, which has no field on the fragment, so unbind can remove its listener.
   */
  private View view2131296375;

  public NewsCommentFragment_ViewBinding(final NewsCommentFragment target, View source) {
    this.target = target;

    View view;
    target.rcComment = Utils.findRequiredViewAsType(source, R.id.rcComment, "field 'rcComment'", RecyclerView.class);
    target.edtComment = Utils.findRequiredViewAsType(source, R.id.edtComment, "field 'edtComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSendComment, "method 'sendComment'");
    view2131296375 = view;
    // The debouncing listener ignores rapid repeat taps, which limits duplicate sendComment calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.sendComment();
      }
    });
  }

  @Override
  public void unbind() {
    NewsCommentFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcComment = null;
    target.edtComment = null;

    view2131296375.setOnClickListener(null);
    view2131296375 = null;
  }
}
