/*
 * Binds NewPasswordActivity's toolbar, password field, progress wheel and next button to its
 * fields and sends button taps to onClickView. The button view is kept so unbind can detach its
 * listener. unbind also nulls all four fields and throws if it is called a second time.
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

public class NewPasswordActivity_ViewBinding implements Unbinder {
  private NewPasswordActivity target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View mBtnView;

  @UiThread
  public NewPasswordActivity_ViewBinding(NewPasswordActivity target) {
    // Uses the decor view as the search root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewPasswordActivity_ViewBinding(final NewPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.super_toolbar, "field 'toolbar'", Toolbar.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    target.mIvProgress = Utils.findRequiredViewAsType(source, R.id.progress_wheel, "field 'mIvProgress'", ProgressWheel.class);
    view = Utils.findRequiredView(source, R.id.btn_tv, "field 'mBtnNext' and method 'onClickView'");
    target.mBtnNext = Utils.castView(view, R.id.btn_tv, "field 'mBtnNext'", TextView.class);
    mBtnView = view;
    // Debouncing drops rapid repeated taps, and the activity's own setClickable lock blocks taps
    // while a request runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewPasswordActivity target = this.target;
    // A null target marks the binding as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mEtPassword = null;
    target.mIvProgress = null;
    target.mBtnNext = null;

    mBtnView.setOnClickListener(null);
    mBtnView = null;
  }
}
