/*
 * Connects AccountSecurityActivity's annotated view fields and its onClickView handler to views
 * found under a source view, and later undoes this. The one-argument constructor uses the window's
 * decor view as the source. The two-argument constructor looks up each id, stores the three
 * clickable rows and gives each a debounced listener that forwards to onClickView. unbind clears
 * every field and listener and may succeed only once.
 */
package com.mineren.eryida.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mineren.eryida.R;

public class AccountSecurityActivity_ViewBinding implements Unbinder {
  private AccountSecurityActivity target;

  /**
   * Kept so unbind can still remove the listener after the target's fields are set to null.
   */
  private View mLlMobileView;

  private View mLlMailView;

  private View mLlPasswdView;

  @UiThread
  public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target) {
    // The decor view covers the whole window, so this must run after setContentView has inflated
    // the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSecurityActivity_ViewBinding(final AccountSecurityActivity target, View source) {
    this.target = target;

    View view;
    // If a required view is missing or has the wrong type, the lookup fails, and the description
    // string names the field in the error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.super_toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.ll_mobile, "field 'mLlMobile' and method 'onClickView'");
    target.mLlMobile = Utils.castView(view, R.id.ll_mobile, "field 'mLlMobile'", LinearLayout.class);
    mLlMobileView = view;
    // DebouncingOnClickListener ignores a second click that arrives in quick succession, so a
    // double tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mail, "field 'mLlMail' and method 'onClickView'");
    target.mLlMail = Utils.castView(view, R.id.ll_mail, "field 'mLlMail'", LinearLayout.class);
    mLlMailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_passwd, "field 'mLlPasswd' and method 'onClickView'");
    target.mLlPasswd = Utils.castView(view, R.id.ll_passwd, "field 'mLlPasswd'", LinearLayout.class);
    mLlPasswdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
    target.mTvMail = Utils.findRequiredViewAsType(source, R.id.tv_mail, "field 'mTvMail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountSecurityActivity target = this.target;
    // A second unbind call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mLlMobile = null;
    target.mLlMail = null;
    target.mLlPasswd = null;
    target.mTvMobile = null;
    target.mTvMail = null;

    // Listeners are removed through the saved views because the target's fields were already set
    // to null above.
    mLlMobileView.setOnClickListener(null);
    mLlMobileView = null;
    mLlMailView.setOnClickListener(null);
    mLlMailView = null;
    mLlPasswdView.setOnClickListener(null);
    mLlPasswdView = null;
  }
}
