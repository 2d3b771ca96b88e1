/*
 * Lets the signed-in user change their password. One text watcher on all three fields enables
 * submit only when every field is non-empty. Submit checks the input locally, in this order:
 * spaces in any field, new and repeat passwords differing, then the format of the old and new
 * passwords; the first failure shows an error toast and stops. Valid input is sent through
 * Retrofit with the account ID and user name from preferences. A response code of 1 shows the
 * server's message and closes the screen, and any other code shows the message and leaves the
 * screen open.
 */
package com.mineren.eryida.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mineren.eryida.R;
import com.mineren.eryida.base.Api;
import com.mineren.eryida.base.client.AppClient;
import com.mineren.eryida.model.BaseResult;
import com.mineren.eryida.prefs.PreferencesFactory;
import com.mineren.eryida.prefs.UserPreferences;
import com.mineren.eryida.utils.LoginHelper;
import com.mineren.eryida.utils.RegexUtil;
import com.mineren.eryida.utils.TextUtil;
import com.mineren.eryida.utils.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ModifyPasswordActivity extends BaseToolBarActivity implements TextWatcher {

    @BindView(R.id.super_title)
    TextView mTvTitle;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.et_past_passwd)
    EditText mEtPastPasswd;
    @BindView(R.id.et_new_passwd)
    EditText mEtNewPasswd;
    @BindView(R.id.et_repeat_passwd)
    EditText mEtRepeatPasswd;

    /**
     * Filled by afterTextChanged and read by onSubmit. They stay null until the first edit, which
     * is why submit starts disabled.
     */
    private String mOldPasswd;
    private String mNewPasswd;
    private String mRepeatPasswd;
    /**
     * Kept so onDestroy can cancel a request still in flight.
     */
    private Call<BaseResult> call;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_password);
        ButterKnife.bind(this);
        mTvTitle.setText(R.string.modify_password);
        // Disabled at first so onSubmit cannot run while the password fields are still null.
        mTvSubmit.setEnabled(false);
        // The same watcher on all three fields means any edit recomputes the button state from all
        // of them.
        mEtPastPasswd.addTextChangedListener(this);
        mEtNewPasswd.addTextChangedListener(this);
        mEtRepeatPasswd.addTextChangedListener(this);
    }

    @OnClick({R.id.tv_submit, R.id.tv_cancel})
    void onClickView(View v) {
        switch (v.getId()) {
            case R.id.tv_submit:
                onSubmit();
                break;
            case R.id.tv_cancel:
                onBackPressed();
                break;
        }
    }

    private void onSubmit() {
        // A space anywhere is rejected; for example, "ab c" fails here before any other check.
        if(mOldPasswd.contains(" ")){
            ToastUtil.showCenterImageToast(this,R.drawable.wrong,"旧密码中包含空格，请重新输入");
            return;
        }
        if(mNewPasswd.contains(" ")){
            ToastUtil.showCenterImageToast(this,R.drawable.wrong,"新密码中包含空格，请重新输入");
            return;
        }
        if(mRepeatPasswd.contains(" ")){
            ToastUtil.showCenterImageToast(this,R.drawable.wrong,"重复密码中包含空格，请重新输入");
            return;
        }

        // Mismatch is checked before format, so two different valid passwords get the mismatch
        // toast.
        if (!TextUtil.isEquals(mNewPasswd, mRepeatPasswd)) {
            ToastUtil.showCenterImageToast(this, R.drawable.wrong, R.string.password_not_match);
            return;
        }
        // The repeat field is not format-checked, because it has just been shown equal to the new
        // password.
        if (!(RegexUtil.regexPwd(mOldPasswd))
                || !(RegexUtil.regexPwd(mNewPasswd))) {
            ToastUtil.showCenterImageToast(this,R.drawable.wrong,"密码格式应在2到10位之间！");
            return;
        }

        UserPreferences preferences = PreferencesFactory.getUserPref();
        Api api = AppClient.retrofit().create(Api.class);
        call = api.ChangePassWord(
                preferences.getAccountID(),
                preferences.getUserName(),
                mOldPasswd,
                mNewPasswd);
        call.enqueue(new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                // A non-success HTTP response is dropped with no toast, while an empty body or a
                // network failure shows request_fail.
                if (!response.isSuccessful()) return;
                BaseResult result = response.body();
                if (result != null) {
                    // When LoginHelper.ensureToken returns false, the result is not shown.
                    if (!LoginHelper.ensureToken(ModifyPasswordActivity.this, result.getToken())) {
                        return;
                    }
                    if (result.getCode() == 1) {
                        ToastUtil.showCenterImageToast(ModifyPasswordActivity.this,R.drawable.right, result.getMessage());
                        finish();
                    } else {
                        ToastUtil.showCenterImageToast(ModifyPasswordActivity.this,R.drawable.wrong, result.getMessage());
                    }
                } else {
                    ToastUtil.show(R.string.request_fail);
                }
            }

            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                ToastUtil.show(R.string.request_fail);
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // All three fields are re-read on every edit, whichever field changed.
        mOldPasswd = mEtPastPasswd.getText().toString();
        mNewPasswd = mEtNewPasswd.getText().toString();
        mRepeatPasswd = mEtRepeatPasswd.getText().toString();

        if (TextUtil.isEmpty(mOldPasswd)
                || TextUtil.isEmpty(mNewPasswd)
                || TextUtil.isEmpty(mRepeatPasswd)) {
            mTvSubmit.setEnabled(false);
        } else {
            mTvSubmit.setEnabled(true);
        }

    }

    /**
     * Static entry point that starts this screen from any context.
     */
    public static void enter(Context context) {
        context.startActivity(new Intent(context, ModifyPasswordActivity.class));
    }

    @Override
    protected void onDestroy() {
        // The request is cancelled before super.onDestroy so its callback does not toast or call
        // finish on a destroyed screen.
        if (call != null) call.cancel();
        super.onDestroy();
    }
}
