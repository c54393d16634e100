/*
 * ButterKnife binding for LoginActivity. It finds the toolbar, the rotate button and the wheel
 * image in the source view and assigns them to the activity's fields. It also routes button clicks
 * to rotate(). unbind clears those fields and the click listener, and may be called only once.
 */
package com.talberen.mcpecenter.seeds.Features.Login;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talberen.mcpecenter.seeds.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View btnRotateView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // findRequiredView throws when the id is missing, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.btnRotate, "field 'btnRotate' and method 'rotate'");
    target.btnRotate = Utils.castView(view, R.id.btnRotate, "field 'btnRotate'", Button.class);
    btnRotateView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so rotate() is not started twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.rotate();
      }
    });
    target.imgRotate = Utils.findRequiredViewAsType(source, R.id.img_rotate, "field 'imgRotate'", ImageView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws here instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.btnRotate = null;
    target.imgRotate = null;

    btnRotateView.setOnClickListener(null);
    btnRotateView = null;
  }
}
