/*
 * Fills RemindDetailActivity's toolbar and its three text views by id under the given root. unbind
 * nulls them again and may run only once.
 */
package com.mineren.eryida.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mineren.eryida.R;

public class RemindDetailActivity_ViewBinding implements Unbinder {
  private RemindDetailActivity target;

  @UiThread
  public RemindDetailActivity_ViewBinding(RemindDetailActivity target) {
    // Uses the decor view, so binding has to follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemindDetailActivity_ViewBinding(RemindDetailActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.super_toolbar, "field 'toolbar'", Toolbar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvPublish = Utils.findRequiredViewAsType(source, R.id.tv_publish, "field 'mTvPublish'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemindDetailActivity target = this.target;
    // A repeat call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mTvTitle = null;
    target.mTvPublish = null;
    target.mTvContent = null;
  }
}
