/*
 * Wires ResetPasswordActivity's fields to views in its layout and routes clicks on the next button
 * to onClickBtn; unbind reverses this. The one-argument constructor searches the window's decor
 * view. Each lookup throws an exception naming the field if the id is missing or the view has the
 * wrong type.
 */
package com.mineren.eryida.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mineren.eryida.R;
import com.mineren.eryida.widget.ProgressWheel;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  /**
   * Kept so unbind can remove the click listener after the target's own field has been cleared.
   */
  private View mBtnView;

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.super_toolbar, "field 'toolbar'", Toolbar.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'mUserName'", EditText.class);
    target.mIvProgress = Utils.findRequiredViewAsType(source, R.id.progress_wheel, "field 'mIvProgress'", ProgressWheel.class);
    view = Utils.findRequiredView(source, R.id.btn_tv, "field 'mBtnNext' and method 'onClickBtn'");
    target.mBtnNext = Utils.castView(view, R.id.btn_tv, "field 'mBtnNext'", TextView.class);
    mBtnView = view;
    // The debouncing listener drops clicks until its re-enable, posted on the view, has run, so a
    // rapid double tap calls onClickBtn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mUserName = null;
    target.mIvProgress = null;
    target.mBtnNext = null;

    mBtnView.setOnClickListener(null);
    mBtnView = null;
  }
}
