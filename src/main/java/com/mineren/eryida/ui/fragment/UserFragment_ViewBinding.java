/*
 * Connects a UserFragment to its inflated layout and later disconnects it. The constructor finds
 * each required view in the source, stores six on the fragment's fields, and gives six clickable
 * views a listener that forwards to onClickButton. Those six clickable views are also kept here so
 * that unbind can remove their listeners. unbind clears the fragment's fields and every listener,
 * and may run only once per binding.
 */
package com.mineren.eryida.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mineren.eryida.R;

public class UserFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks a binding that has already been
   * released.
   */
  private UserFragment target;

  /**
   * Holds one clickable view so unbind can detach its listener without looking it up again; the
   * next five fields work the same way.
   */
  private View view7f090198;

  private View view7f0901ad;

  private View view7f0901af;

  private View view7f0901b4;

  private View view7f090106;

  private View view7f090103;

  public UserFragment_ViewBinding(final UserFragment target, View source) {
    this.target = target;

    View view;
    // Throws with the given description if the layout lacks this id or it is not an ImageView, so
    // a layout change shows up at bind time.
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_info, "field 'mTvInfo' and method 'onClickButton'");
    target.mTvInfo = Utils.castView(view, R.id.tv_info, "field 'mTvInfo'", TextView.class);
    view7f090198 = view;
    // A debouncing listener ignores repeat clicks arriving in quick succession, so one tap opens
    // at most one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickButton(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_security, "field 'mTvSecurity' and method 'onClickButton'");
    target.mTvSecurity = Utils.castView(view, R.id.tv_security, "field 'mTvSecurity'", TextView.class);
    view7f0901ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickButton(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'mTvSetting' and method 'onClickButton'");
    target.mTvSetting = Utils.castView(view, R.id.tv_setting, "field 'mTvSetting'", TextView.class);
    view7f0901af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickButton(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_tousu, "field 'mTvTousu' and method 'onClickButton'");
    target.mTvTousu = Utils.castView(view, R.id.tv_to_tousu, "field 'mTvTousu'", TextView.class);
    view7f0901b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickButton(clicked);
      }
    });
    target.mTvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mTvUsername'", TextView.class);
    // remind_view has no field on the fragment; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.remind_view, "method 'onClickButton'");
    view7f090106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickButton(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.question_view, "method 'onClickButton'");
    view7f090103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickButton(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local so the field can be cleared first and the fragment's views
    // still reached afterwards.
    UserFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHead = null;
    target.mTvInfo = null;
    target.mTvSecurity = null;
    target.mTvSetting = null;
    target.mTvTousu = null;
    target.mTvUsername = null;

    // Removing each listener stops the views from keeping the fragment reachable through the
    // anonymous listeners that reference target.
    view7f090198.setOnClickListener(null);
    view7f090198 = null;
    view7f0901ad.setOnClickListener(null);
    view7f0901ad = null;
    view7f0901af.setOnClickListener(null);
    view7f0901af = null;
    view7f0901b4.setOnClickListener(null);
    view7f0901b4 = null;
    view7f090106.setOnClickListener(null);
    view7f090106 = null;
    view7f090103.setOnClickListener(null);
    view7f090103 = null;
  }
}
