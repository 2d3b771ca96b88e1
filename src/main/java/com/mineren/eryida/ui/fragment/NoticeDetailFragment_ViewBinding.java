/*
 * Looks up the loading layout, swipe-refresh container and notice list in an inflated view and
 * stores them in NoticeDetailFragment's fields, and unbind sets those fields back to null. The
 * constructor must run on the fragment's root view before the fields are read.
 */
package com.mineren.eryida.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mineren.eryida.R;
import com.mineren.eryida.widget.LoadingLayout;

public class NoticeDetailFragment_ViewBinding implements Unbinder {
  private NoticeDetailFragment target;

  public NoticeDetailFragment_ViewBinding(NoticeDetailFragment target, View source) {
    // The fragment is held only until unbind, so the binding can null its fields.
    this.target = target;

    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSrl'", SwipeRefreshLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_notice, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NoticeDetailFragment target = this.target;
    // Only the first unbind clears the fields; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingLayout = null;
    target.mSrl = null;
    target.mRv = null;
  }
}
