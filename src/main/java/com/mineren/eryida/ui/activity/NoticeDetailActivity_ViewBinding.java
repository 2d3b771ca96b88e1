/*
 * Binds NoticeDetailActivity's toolbar, progress bar, three text views and web view from a view
 * tree into the activity's fields, and clears them again on unbind. No click listeners are
 * attached, so unbind only has to null the fields.
 */
package com.mineren.eryida.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mineren.eryida.R;

public class NoticeDetailActivity_ViewBinding implements Unbinder {
  private NoticeDetailActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity must have called
   * setContentView before this runs, otherwise the required lookups fail.
   */
  public NoticeDetailActivity_ViewBinding(NoticeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NoticeDetailActivity_ViewBinding(NoticeDetailActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.super_toolbar, "field 'toolbar'", Toolbar.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvPublish = Utils.findRequiredViewAsType(source, R.id.tv_publish, "field 'mTvPublish'", TextView.class);
    target.mTvAttachMent = Utils.findRequiredViewAsType(source, R.id.tv_attachment, "field 'mTvAttachMent'", TextView.class);
    target.mWv = Utils.findRequiredViewAsType(source, R.id.progress_web_view, "field 'mWv'", WebView.class);
  }

  @Override
  public void unbind() {
    NoticeDetailActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mProgressBar = null;
    target.mTvTitle = null;
    target.mTvPublish = null;
    target.mTvAttachMent = null;
    target.mWv = null;
  }
}
