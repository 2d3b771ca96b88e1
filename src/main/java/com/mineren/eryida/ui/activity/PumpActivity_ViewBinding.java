/*
 * Wires PumpActivity's toolbar, cancel and submit text views and reply field from the view tree.
 * Clicks on both text views go to onClickView, which tells them apart by view id. The clicked
 * views are kept so that unbind can detach their listeners.
 */
package com.mineren.eryida.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mineren.eryida.R;

public class PumpActivity_ViewBinding implements Unbinder {
  private PumpActivity target;

  private View tvCancelView;
  private View tvSubmitView;

  public PumpActivity_ViewBinding(PumpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PumpActivity_ViewBinding(final PumpActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.bind_mobile_toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onClickView'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    tvCancelView = view;
    // DebouncingOnClickListener drops a second click that arrives before it has reset, so a fast
    // double tap calls onClickView only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onClickView'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mEtPump = Utils.findRequiredViewAsType(source, R.id.et_pump, "field 'mEtPump'", EditText.class);
  }

  @Override
  public void unbind() {
    PumpActivity target = this.target;
    // Throws on a second unbind, so the field nulling and listener removal below run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mTvCancel = null;
    target.mTvSubmit = null;
    target.mEtPump = null;

    // The listeners capture the activity, so removing them stops the views from keeping it
    // reachable.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
