/*
 * Binds the views of UserActivity's layout into the activity's fields and routes clicks from seven
 * views to its single onClickButton handler, which must then tell them apart by the View it
 * receives. The constructor looks up each view under the given root, stores it on the target or in
 * a private field, and attaches a debouncing listener. unbind reverses both steps and can run only
 * once.
 */
package com.mineren.eryida.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mineren.eryida.R;

public class UserActivity_ViewBinding implements Unbinder {
  private UserActivity target;

  /**
   * This view is kept here as well as on the target so unbind can detach its listener after the
   * activity's field is cleared. The other View fields follow the same pattern.
   */
  private View mIvBackView;

  private View mTvInfoView;

  private View mTvSecurityView;

  private View mTvSettingView;

  private View mTvTousuView;

  private View mRemindView;

  private View mQuestionView;

  /**
   * Searches from the window's decor view, so the activity must already have set its content view,
   * or every required lookup fails.
   */
  public UserActivity_ViewBinding(UserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserActivity_ViewBinding(final UserActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field and method from this
    // description if the id is missing from the layout. castView then throws if the view is not an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClickButton'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    mIvBackView = view;
    // ButterKnife's debouncing listener drops a second tap that arrives before the main thread
    // re-enables clicks, so a quick double tap on back calls onClickButton once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
    // This view is bound only as a field and gets no click handling, so unbind only nulls the
    // field.
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_info, "field 'mTvInfo' and method 'onClickButton'");
    target.mTvInfo = Utils.castView(view, R.id.tv_info, "field 'mTvInfo'", TextView.class);
    mTvInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_security, "field 'mTvSecurity' and method 'onClickButton'");
    target.mTvSecurity = Utils.castView(view, R.id.tv_security, "field 'mTvSecurity'", TextView.class);
    mTvSecurityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'mTvSetting' and method 'onClickButton'");
    target.mTvSetting = Utils.castView(view, R.id.tv_setting, "field 'mTvSetting'", TextView.class);
    mTvSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_tousu, "field 'mTvTousu' and method 'onClickButton'");
    target.mTvTousu = Utils.castView(view, R.id.tv_to_tousu, "field 'mTvTousu'", TextView.class);
    mTvTousuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
    // These two views feed only the click handler and are never stored on the target, so the
    // private field is the only reference unbind has to reach them.
    view = Utils.findRequiredView(source, R.id.remind_view, "method 'onClickButton'");
    mRemindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.question_view, "method 'onClickButton'");
    mQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserActivity target = this.target;
    // Because target is cleared before anything else, a second call hits this check and throws
    // instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mIvHead = null;
    target.mTvInfo = null;
    target.mTvSecurity = null;
    target.mTvSetting = null;
    target.mTvTousu = null;

    // Listeners are removed before the references are dropped so the views stop holding the
    // anonymous listeners, which capture the activity.
    mIvBackView.setOnClickListener(null);
    mIvBackView = null;
    mTvInfoView.setOnClickListener(null);
    mTvInfoView = null;
    mTvSecurityView.setOnClickListener(null);
    mTvSecurityView = null;
    mTvSettingView.setOnClickListener(null);
    mTvSettingView = null;
    mTvTousuView.setOnClickListener(null);
    mTvTousuView = null;
    mRemindView.setOnClickListener(null);
    mRemindView = null;
    mQuestionView.setOnClickListener(null);
    mQuestionView = null;
  }
}
