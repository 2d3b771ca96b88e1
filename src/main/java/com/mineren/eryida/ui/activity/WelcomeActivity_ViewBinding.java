/*
 * Binds WelcomeActivity's splash image and skip button and wires the button's taps to the
 * activity's onClick. unbind clears both fields and the listener, and may be called only once.
 */
package com.mineren.eryida.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mineren.eryida.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  private View mIbSkipView;

  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;

    View view;
    target.mIvWelcome = Utils.findRequiredViewAsType(source, R.id.iv_welcome, "field 'mIvWelcome'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ib_skip, "field 'mIbSkip' and method 'onClick'");
    target.mIbSkip = Utils.castView(view, R.id.ib_skip, "field 'mIbSkip'", ImageButton.class);
    mIbSkipView = view;
    // The debouncing listener ignores a second tap that arrives before clicks are re-enabled, so a
    // quick double tap runs onClick, and its startActivity, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    WelcomeActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvWelcome = null;
    target.mIbSkip = null;

    mIbSkipView.setOnClickListener(null);
    mIbSkipView = null;
  }
}
