/*
 * Binds SettingActivity's toolbar, push switch and log-out text to their views and sends clicks on
 * the log-out text to onClickLogOut; unbind clears all three fields and that listener. Lookups
 * throw if an id is absent or the view is the wrong type, naming the field in the message.
 */
package com.mineren.eryida.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mineren.eryida.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View mTvLogOutView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.super_toolbar, "field 'toolbar'", Toolbar.class);
    // Only the view is bound here; the switch's checked-change listener is attached in onCreate.
    target.mScPush = Utils.findRequiredViewAsType(source, R.id.sc_push, "field 'mScPush'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.tv_log_out, "field 'mTvLogOut' and method 'onClickLogOut'");
    target.mTvLogOut = Utils.castView(view, R.id.tv_log_out, "field 'mTvLogOut'", TextView.class);
    mTvLogOutView = view;
    // Debounced, so a rapid second tap does not run onClickLogOut again before the first is
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLogOut();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mScPush = null;
    target.mTvLogOut = null;

    // The saved view is needed here because target.mTvLogOut was set to null above.
    mTvLogOutView.setOnClickListener(null);
    mTvLogOutView = null;
  }
}
