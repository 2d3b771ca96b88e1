/*
 * Looks up the four views of a reminder row by resource id and stores them in the holder's fields,
 * so the adapter can fill them directly. unbind nulls those fields again. A required view that is
 * missing, or is not of the named class, makes the constructor fail with an error naming the
 * field.
 */
package com.mineren.eryida.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.badgeview.BGABadgeView;

import com.mineren.eryida.R;

public class RemindAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RemindAdapter.ViewHolder target;

  public RemindAdapter$ViewHolder_ViewBinding(RemindAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mBga = Utils.findRequiredViewAsType(source, R.id.bga, "field 'mBga'", BGABadgeView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    RemindAdapter.ViewHolder target = this.target;
    // The first unbind sets target to null, so a second call on the same binding throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBga = null;
    target.mTvTitle = null;
    target.mTvType = null;
    target.mTvDate = null;
  }
}
