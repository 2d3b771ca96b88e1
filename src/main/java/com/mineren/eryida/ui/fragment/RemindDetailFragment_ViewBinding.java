/*
 * Finds the loading layout, swipe-refresh container and reminder list in the inflated view and
 * stores them in RemindDetailFragment's fields; unbind sets those fields back to null.
 */
package com.mineren.eryida.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mineren.eryida.R;
import com.mineren.eryida.widget.LoadingLayout;

public class RemindDetailFragment_ViewBinding implements Unbinder {
  private RemindDetailFragment target;

  public RemindDetailFragment_ViewBinding(RemindDetailFragment target, View source) {
    // The fragment is held only until unbind, so the binding can null its fields.
    this.target = target;

    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSrl'", SwipeRefreshLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_remind, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RemindDetailFragment target = this.target;
    // Only the first unbind clears the fields; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingLayout = null;
    target.mSrl = null;
    target.mRv = null;
  }
}
