/*
 * Connects QuestionActivity's loading layout, swipe layout, title bar, list, title text, mine and
 * back text views and ask button to its fields. Clicks on the bar, mine, back and ask views all go
 * to ClickButton, which tells them apart by id. Each clickable view is also kept here so that
 * unbind can remove its listener.
 */
package com.mineren.eryida.ui.activity;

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

public class QuestionActivity_ViewBinding implements Unbinder {
  private QuestionActivity target;

  private View llBarView;
  private View tvMineView;
  private View tvBackView;
  private View fabQuestionView;

  public QuestionActivity_ViewBinding(QuestionActivity target) {
    // Looks up views under the window's decor view, so setContentView has to run before binding;
    // onCreate calls ButterKnife.bind right after it.
    this(target, target.getWindow().getDecorView());
  }

  public QuestionActivity_ViewBinding(final QuestionActivity target, View source) {
    this.target = target;

    View view;
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSrl'", SwipeRefreshLayout.class);
    // findRequiredView throws with the quoted field and method names if the id is missing from the
    // layout, so a layout mismatch shows up at bind time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.ll_bar, "field 'mBar' and method 'ClickButton'");
    // castView then checks the type and fails with a message if ll_bar is not a LinearLayout.
    target.mBar = Utils.castView(view, R.id.ll_bar, "field 'mBar'", LinearLayout.class);
    llBarView = view;
    // Each view gets its own listener, and all of them call ClickButton, whose switch on the view
    // id decides between opening the popup, starting another screen and finishing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickButton(p0);
      }
    });
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_question, "field 'mRv'", RecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_mine, "field 'mTvMine' and method 'ClickButton'");
    target.mTvMine = Utils.castView(view, R.id.tv_mine, "field 'mTvMine'", TextView.class);
    tvMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back_cc, "field 'mBackBtn' and method 'ClickButton'");
    target.mBackBtn = Utils.castView(view, R.id.tv_back_cc, "field 'mBackBtn'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_question, "field 'mFabQuestion' and method 'ClickButton'");
    target.mFabQuestion = Utils.castView(view, R.id.fab_question, "field 'mFabQuestion'", ImageView.class);
    fabQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickButton(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuestionActivity target = this.target;
    // A second unbind throws instead of running the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingLayout = null;
    target.mSrl = null;
    target.mBar = null;
    target.mRv = null;
    target.mTvTitle = null;
    target.mTvMine = null;
    target.mBackBtn = null;
    target.mFabQuestion = null;

    // Removing the listeners drops the views' references to target, which the anonymous listeners
    // captured as a final parameter.
    llBarView.setOnClickListener(null);
    llBarView = null;
    tvMineView.setOnClickListener(null);
    tvMineView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    fabQuestionView.setOnClickListener(null);
    fabQuestionView = null;
  }
}
