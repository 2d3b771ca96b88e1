/*
 * Looks up the tab bar and the pager by id in the fragment's view and stores them on the fragment.
 * unbind clears both fields and throws if it has already run.
 */
package com.mineren.eryida.ui.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.mineren.eryida.R;

public class NoticeFragment_ViewBinding implements Unbinder {
  private NoticeFragment target;

  public NoticeFragment_ViewBinding(NoticeFragment target, View source) {
    this.target = target;

    // A missing view, or one of another type, makes the lookup throw with the field name in the
    // message.
    target.mTlNotice = Utils.findRequiredViewAsType(source, R.id.tl_notice, "field 'mTlNotice'", TabLayout.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.vp_notice, "field 'mPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    NoticeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTlNotice = null;
    target.mPager = null;
  }
}
