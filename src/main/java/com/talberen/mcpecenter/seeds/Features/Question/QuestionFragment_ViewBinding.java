/*
 * Connects QuestionFragment's onClick method to the fab_question view, and keeps that view in a
 * field so unbind can remove the listener.
 */
package com.talberen.mcpecenter.seeds.Features.Question;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talberen.mcpecenter.seeds.R;

public class QuestionFragment_ViewBinding implements Unbinder {
  private QuestionFragment target;

  private View view7f0900ee;

  public QuestionFragment_ViewBinding(final QuestionFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fab_question, "method 'onClick'");
    view7f0900ee = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuestionFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listener drops the view's hold on the fragment, which the listener captured
    // through the final target parameter.
    view7f0900ee.setOnClickListener(null);
    view7f0900ee = null;
  }
}
