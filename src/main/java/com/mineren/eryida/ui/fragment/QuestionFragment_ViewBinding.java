/*
 * Finds the fragment's seven views in the inflated layout, stores them in its fields and routes
 * clicks on the bar, the mine text and the ask button to ClickButton. unbind clears every field
 * and click listener and may run only once; a second call throws.
 */
package com.mineren.eryida.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mineren.eryida.R;
import com.mineren.eryida.widget.LoadingLayout;

public class QuestionFragment_ViewBinding implements Unbinder {
  private QuestionFragment target;

  /**
   * The three clickable views are kept separately so unbind can remove their listeners after the
   * fragment's fields are nulled.
   */
  private View llBarView;
  private View tvMineView;
  private View fabQuestionView;

  public QuestionFragment_ViewBinding(final QuestionFragment target, View source) {
    this.target = target;

    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSrl'", SwipeRefreshLayout.class);
    View view;
    // Clickable views are found first and cast second, so a missing view's error names both the
    // field and ClickButton.
    view = Utils.findRequiredView(source, R.id.ll_bar, "field 'mBar' and method 'ClickButton'");
    target.mBar = Utils.castView(view, R.id.ll_bar, "field 'mBar'", LinearLayout.class);
    llBarView = view;
    // The debouncing listener forwards the clicked view to ClickButton, which switches on its id;
    // near-simultaneous repeat clicks are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ClickButton(clicked);
      }
    });
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_question, "field 'mRv'", RecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_mine, "field 'mTvMine' and method 'ClickButton'");
    target.mTvMine = Utils.castView(view, R.id.tv_mine, "field 'mTvMine'", TextView.class);
    tvMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ClickButton(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_question, "field 'mFabQuestion' and method 'ClickButton'");
    target.mFabQuestion = Utils.castView(view, R.id.fab_question, "field 'mFabQuestion'", ImageView.class);
    fabQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ClickButton(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    QuestionFragment target = this.target;
    // This guard makes a second unbind throw before it could reach the already cleared listener
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingLayout = null;
    target.mSrl = null;
    target.mBar = null;
    target.mRv = null;
    target.mTvTitle = null;
    target.mTvMine = null;
    target.mFabQuestion = null;

    // Removing the listeners stops later clicks from calling into a fragment whose view fields are
    // null.
    llBarView.setOnClickListener(null);
    llBarView = null;
    tvMineView.setOnClickListener(null);
    tvMineView = null;
    fabQuestionView.setOnClickListener(null);
    fabQuestionView = null;
  }
}
