/*
 * Connects AskQuestionActivity's eight annotated view fields to views found under a source view.
 * Clicks on the cancel, submit and type views are routed to onClickView. The one-argument
 * constructor uses the window's decor view as the source. The two-argument constructor looks up
 * each id and keeps the three clickable views. unbind sets the fields to null and removes those
 * listeners, and it may succeed only once.
 */
package com.mineren.eryida.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mineren.eryida.R;

public class AskQuestionActivity_ViewBinding implements Unbinder {
  private AskQuestionActivity target;

  /**
   * The three clickable views are kept so unbind can still reach them after the target's fields
   * are set to null.
   */
  private View mTvCancelView;

  private View mTvSubmitView;

  private View mTvTypeView;

  @UiThread
  public AskQuestionActivity_ViewBinding(AskQuestionActivity target) {
    // The lookup searches the whole window, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AskQuestionActivity_ViewBinding(final AskQuestionActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails, naming the field, if the id is missing or the view has the wrong
    // type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.super_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onClickView'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    mTvCancelView = view;
    // The debounced listener ignores a second click in quick succession, so one tap on submit
    // sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onClickView'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    mTvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The EditTexts get no listeners here; the activity's initView attaches their text watchers.
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'mTvType' and method 'onClickView'");
    target.mTvType = Utils.castView(view, R.id.tv_type, "field 'mTvType'", TextView.class);
    mTvTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mEtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'mEtPhoneNumber'", EditText.class);
    target.mEtMail = Utils.findRequiredViewAsType(source, R.id.et_mail, "field 'mEtMail'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AskQuestionActivity target = this.target;
    // A second unbind call throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTvCancel = null;
    target.mTvSubmit = null;
    target.mEtTitle = null;
    target.mEtContent = null;
    target.mTvType = null;
    target.mEtPhoneNumber = null;
    target.mEtMail = null;

    // Listeners are removed through the saved views because the target's fields are already null.
    mTvCancelView.setOnClickListener(null);
    mTvCancelView = null;
    mTvSubmitView.setOnClickListener(null);
    mTvSubmitView = null;
    mTvTypeView.setOnClickListener(null);
    mTvTypeView = null;
  }
}
