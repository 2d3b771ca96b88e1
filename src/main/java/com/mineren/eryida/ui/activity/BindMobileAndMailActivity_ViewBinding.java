/*
 * Looks up the views of BindMobileAndMailActivity by id in its decor view and fails at once
 * through Utils if a required view is missing or has the wrong type. It also connects the submit
 * view to onSubmit through a debouncing listener. unbind clears the fields and the listener, and
 * throws if it is called a second time.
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

public class BindMobileAndMailActivity_ViewBinding implements Unbinder {

    private View submitClickView;
    private BindMobileAndMailActivity target;


    @UiThread
    public BindMobileAndMailActivity_ViewBinding(BindMobileAndMailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindMobileAndMailActivity_ViewBinding(final BindMobileAndMailActivity target, View source) {
        this.target = target;


        target.toolbar = Utils.findRequiredViewAsType(source, R.id.bind_mobile_toolbar, "field 'toolbar'", Toolbar.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onSubmit'");
        target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
        // Kept so that unbind can remove the click listener from this same view.
        submitClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmit();
            }
        });
        target.mEt = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEt'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BindMobileAndMailActivity target = this.target;
        // target is set to null just below, so any second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.toolbar = null;
        target.mTvSubmit = null;
        target.mEt = null;
        submitClickView.setOnClickListener(null);
        submitClickView = null;
    }
}
