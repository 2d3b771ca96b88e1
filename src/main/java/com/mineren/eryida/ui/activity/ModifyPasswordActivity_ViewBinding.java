/*
 * Binds the password-change screen's views to fields on a ModifyPasswordActivity and sends taps on
 * cancel and submit to its onClickView. The constructor looks up each view by id under a root view
 * and fails if one is absent or of the wrong type. It keeps the two clickable views so their
 * listeners can be removed later. unbind reverses everything and may run only once per binding; a
 * second call throws.
 */
package com.mineren.eryida.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mineren.eryida.R;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; a null value afterwards marks the binding as cleared.
   */
  private ModifyPasswordActivity target;

  /**
   * Kept only so unbind can detach the click listener installed here.
   */
  private View mCancelView;

  private View mSubmitView;

  @UiThread
  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPasswordActivity_ViewBinding(final ModifyPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mEtPastPasswd = Utils.findRequiredViewAsType(source, R.id.et_past_passwd, "field 'mEtPastPasswd'", EditText.class);
    target.mEtNewPasswd = Utils.findRequiredViewAsType(source, R.id.et_new_passwd, "field 'mEtNewPasswd'", EditText.class);
    target.mEtRepeatPasswd = Utils.findRequiredViewAsType(source, R.id.et_repeat_passwd, "field 'mEtRepeatPasswd'", EditText.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.super_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onClickView'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    mCancelView = view;
    // The debouncing listener drops a repeated tap that arrives before the current one has been
    // handled, so a fast double tap is forwarded once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons share one handler, and the activity tells them apart by the view passed in.
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onClickView'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    mSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPasswordActivity target = this.target;
    // Clearing target first means a second unbind fails here instead of nulling fields and
    // listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPastPasswd = null;
    target.mEtNewPasswd = null;
    target.mEtRepeatPasswd = null;
    target.mTvTitle = null;
    target.mTvCancel = null;
    target.mTvSubmit = null;

    mCancelView.setOnClickListener(null);
    mCancelView = null;
    mSubmitView.setOnClickListener(null);
    mSubmitView = null;
  }
}
