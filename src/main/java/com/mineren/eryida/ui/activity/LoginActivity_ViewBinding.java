/*
 * Connects a LoginActivity to its views. The constructor finds the toolbar, both input fields, the
 * login button, the forgot-password link and the progress wheel under a source view and writes
 * them into the activity's fields. Each clickable view gets a debouncing listener that calls
 * onClickView with the clicked view, which then branches on its id. unbind clears those fields and
 * detaches both listeners, and it fails if called twice.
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
import com.mineren.eryida.widget.ProgressWheel;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    private View view7f090056;
    private View view7f090192;

    public LoginActivity_ViewBinding(LoginActivity target) {
        // Searches from the decor view, so the window must exist; LoginActivity binds right after
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if its id is missing under source or the view has another
        // type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.super_toolbar, "field 'toolbar'", Toolbar.class);
        target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'mEtUserName'", EditText.class);
        target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_tv, "field 'mBtnLogin' and method 'onClickView'");
        target.mBtnLogin = Utils.castView(view, R.id.btn_tv, "field 'mBtnLogin'", TextView.class);
        // Kept so unbind can remove this listener.
        view7f090056 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passing v lets onClickView tell the button from the link by id.
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forget, "field 'mTvForget' and method 'onClickView'");
        target.mTvForget = Utils.castView(view, R.id.tv_forget, "field 'mTvForget'", TextView.class);
        // Kept for the same reason as the login button's view.
        view7f090192 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        target.mIvProgress = Utils.findRequiredViewAsType(source, R.id.progress_wheel, "field 'mIvProgress'", ProgressWheel.class);
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind fails here because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.mEtUserName = null;
        target.mEtPassword = null;
        target.mBtnLogin = null;
        target.mTvForget = null;
        target.mIvProgress = null;

        // Removing the listeners drops their references to the activity.
        view7f090056.setOnClickListener(null);
        view7f090056 = null;
        view7f090192.setOnClickListener(null);
        view7f090192 = null;
    }
}
