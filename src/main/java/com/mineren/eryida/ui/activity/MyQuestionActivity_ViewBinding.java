/*
 * Wires a MyQuestionActivity's views into its fields by looking each one up by id under a root
 * view, and attaches a debounced click handler to the question button that calls askQuestion. The
 * constructor fills the fields, and unbind later clears them and detaches the listener; unbind
 * works only once.
 */
package com.mineren.eryida.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mineren.eryida.R;
import com.mineren.eryida.widget.LoadingLayout;

public class MyQuestionActivity_ViewBinding implements Unbinder {
  private MyQuestionActivity target;

  private View mFabView;

  @UiThread
  public MyQuestionActivity_ViewBinding(MyQuestionActivity target) {
    // Searches under the window's decor view, so the activity's content view must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyQuestionActivity_ViewBinding(final MyQuestionActivity target, View source) {
    this.target = target;

    View view;
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_question_mine, "field 'mRv'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.super_toolbar, "field 'toolbar'", Toolbar.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSrl'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.fab_question, "field 'mFabQuestion' and method 'askQuestion'");
    target.mFabQuestion = Utils.castView(view, R.id.fab_question, "field 'mFabQuestion'", ImageView.class);
    // Kept so unbind can still detach the listener after the target's field is nulled.
    mFabView = view;
    // Debouncing stops a rapid double tap from calling askQuestion twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.askQuestion();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyQuestionActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.toolbar = null;
    target.mLoadingLayout = null;
    target.mSrl = null;
    target.mFabQuestion = null;

    // Clearing the listener drops the anonymous class's captured reference to the activity.
    mFabView.setOnClickListener(null);
    mFabView = null;
  }
}
