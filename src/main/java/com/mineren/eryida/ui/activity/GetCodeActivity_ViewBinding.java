/*
 * Connects a GetCodeActivity to its views. The constructor looks up the toolbar, the tip text, the
 * get-code button and the progress wheel under a source view and stores them in the activity's
 * fields. It also routes button clicks to onGoVerify through a debouncing listener. unbind
 * reverses all of this and can run only once per binding.
 */
package com.mineren.eryida.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mineren.eryida.R;
import com.mineren.eryida.widget.ProgressWheel;

public class GetCodeActivity_ViewBinding implements Unbinder {
    private GetCodeActivity target;

    private View view7f090056;

    public GetCodeActivity_ViewBinding(GetCodeActivity target) {
        // Searches from the window's decor view, so lookups cover the whole activity layout and
        // the window must already exist.
        this(target, target.getWindow().getDecorView());
    }

    public GetCodeActivity_ViewBinding(final GetCodeActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if its id is missing under source or has another type, so
        // the layout must hold all four views.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.super_toolbar, "field 'toolbar'", Toolbar.class);
        target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_tv, "field 'mBtnGetCode' and method 'onGoVerify'");
        target.mBtnGetCode = Utils.castView(view, R.id.btn_tv, "field 'mBtnGetCode'", TextView.class);
        // Kept so unbind can detach the listener from this same view.
        view7f090056 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onGoVerify();
            }
        });
        target.mIvProgress = Utils.findRequiredViewAsType(source, R.id.progress_wheel, "field 'mIvProgress'", ProgressWheel.class);
    }

    @Override
    public void unbind() {
        GetCodeActivity target = this.target;
        // A second unbind fails here because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.mTvTip = null;
        target.mBtnGetCode = null;
        target.mIvProgress = null;

        // Removing the listener drops the anonymous listener's reference to the activity.
        view7f090056.setOnClickListener(null);
        view7f090056 = null;
    }
}
