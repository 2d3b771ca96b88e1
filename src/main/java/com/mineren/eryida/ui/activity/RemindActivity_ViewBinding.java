/*
 * Fills RemindActivity's toolbar, title text, tab layout and pager fields with views looked up by
 * id. unbind nulls the same four fields and may run only once.
 */
package com.mineren.eryida.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.mineren.eryida.R;

public class RemindActivity_ViewBinding implements Unbinder {
  private RemindActivity target;

  @UiThread
  public RemindActivity_ViewBinding(RemindActivity target) {
    // Searches the decor view, so setContentView must run before binding, as it does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemindActivity_ViewBinding(RemindActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.super_toolbar, "field 'toolbar'", Toolbar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.super_title, "field 'mTitle'", TextView.class);
    target.mTlRemind = Utils.findRequiredViewAsType(source, R.id.tl_remind, "field 'mTlRemind'", TabLayout.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.vp_remind, "field 'mPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemindActivity target = this.target;
    // A second unbind throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mTitle = null;
    target.mTlRemind = null;
    target.mPager = null;
  }
}
