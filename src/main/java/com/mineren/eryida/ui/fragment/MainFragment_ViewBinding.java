/*
 * Connects the main fragment's layout to MainFragment. It looks up each required view by id, casts
 * it and stores it in the matching field. Clicks on the four clickable views are routed to
 * onClickView. The view7f… fields keep those clickable views so that unbind can detach their
 * listeners and clear every field.
 */
package com.mineren.eryida.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mineren.eryida.R;
import com.mineren.eryida.widget.LoadingLayout;

/**
 * Built with the fragment and its root view. unbind must be called at most once.
 */
public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  private View view7f0900b8;

  private View view7f0900bb;

  private View view7f09014f;

  private View view7f0901b6;

  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error that is raised when the id is missing
    // from the layout.
    target.mBar = Utils.findRequiredViewAsType(source, R.id.ll_bar, "field 'mBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_mine, "field 'mIvMine' and method 'onClickView'");
    target.mIvMine = Utils.castView(view, R.id.iv_mine, "field 'mIvMine'", ImageView.class);
    view7f0900b8 = view;
    // The debouncing listener drops a click that follows another too closely. All four listeners
    // pass the view to onClickView, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_season, "field 'mIvSeason' and method 'onClickView'");
    target.mIvSeason = Utils.castView(view, R.id.iv_season, "field 'mIvSeason'", ImageView.class);
    view7f0900bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.super_title, "field 'mTitle' and method 'onClickView'");
    target.mTitle = Utils.castView(view, R.id.super_title, "field 'mTitle'", TextView.class);
    view7f09014f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_course, "field 'mRv'", RecyclerView.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSrl'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_tousu, "field 'mTousu' and method 'onClickView'");
    target.mTousu = Utils.castView(view, R.id.tv_tousu, "field 'mTousu'", TextView.class);
    view7f0901b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainFragment target = this.target;
    // A second unbind finds target null and throws. Nulling target first makes every later call
    // fail the same way.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBar = null;
    target.mIvMine = null;
    target.mIvSeason = null;
    target.mTitle = null;
    target.mRv = null;
    target.mLoadingLayout = null;
    target.mSrl = null;
    target.mTousu = null;

    // Removing the listeners means the views no longer keep a reference to the fragment after
    // unbinding.
    view7f0900b8.setOnClickListener(null);
    view7f0900b8 = null;
    view7f0900bb.setOnClickListener(null);
    view7f0900bb = null;
    view7f09014f.setOnClickListener(null);
    view7f09014f = null;
    view7f0901b6.setOnClickListener(null);
    view7f0901b6 = null;
  }
}
