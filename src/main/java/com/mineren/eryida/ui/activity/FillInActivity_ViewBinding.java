/*
 * Looks up the views of FillInActivity by id in its decor view and fails at once if one is missing
 * or has the wrong type. It sends clicks on both the resend view and the next button to
 * onClickView, which switches on the view id. unbind clears every bound field and both listeners,
 * and throws if it is called twice.
 */
package com.mineren.eryida.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mineren.eryida.R;
import com.mineren.eryida.widget.ProgressWheel;

public class FillInActivity_ViewBinding implements Unbinder {

    private View resendClickView;
    private View nextClickView;
    private FillInActivity target;


    @UiThread
    public FillInActivity_ViewBinding(FillInActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FillInActivity_ViewBinding(final FillInActivity target, View source) {
        this.target = target;


        target.toolbar = Utils.findRequiredViewAsType(source, R.id.super_toolbar, "field 'toolbar'", Toolbar.class);
        target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
        target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_resend, "field 'mTvResend' and method 'onClickView'");
        target.mTvResend = Utils.castView(view, R.id.tv_resend, "field 'mTvResend'", TextView.class);
        resendClickView = view;
        // The debouncing listener drops a click that follows another too quickly, so a fast double
        // tap does not reach onClickView twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on because onClickView tells the two buttons apart by
                // id.
                target.onClickView(p0);
            }
        });
        target.mIvProgress = Utils.findRequiredViewAsType(source, R.id.progress_wheel, "field 'mIvProgress'", ProgressWheel.class);
        view = Utils.findRequiredView(source, R.id.btn_tv, "field 'mBtnNext' and method 'onClickView'");
        target.mBtnNext = Utils.castView(view, R.id.btn_tv, "field 'mBtnNext'", TextView.class);
        // Both click views are kept so that unbind can remove each listener.
        nextClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FillInActivity target = this.target;
        // this.target is cleared on the next line, so any second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.toolbar = null;
        target.mTvMobile = null;
        target.mEtCode = null;
        target.mTvResend = null;
        target.mIvProgress = null;
        target.mBtnNext = null;
        resendClickView.setOnClickListener(null);
        resendClickView = null;
        nextClickView.setOnClickListener(null);
        nextClickView = null;
    }
}
