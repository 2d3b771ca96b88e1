/*
 * Final step of password recovery. It takes the mobile number, account id and verification code
 * passed in the intent, lets the user type a new password and submits all four values to the
 * server. A text watcher keeps the next button enabled only while the field is not empty. Checks
 * for spaces and format run before any request. While a request is in flight, the button shows a
 * progress wheel and ignores taps, and on success the login screen opens.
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

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mineren.eryida.R;
import com.mineren.eryida.base.Api;
import com.mineren.eryida.base.client.AppClient;
import com.mineren.eryida.model.BaseResult;
import com.mineren.eryida.utils.RegexUtil;
import com.mineren.eryida.utils.TextUtil;
import com.mineren.eryida.utils.ToastUtil;
import com.mineren.eryida.widget.ProgressWheel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewPasswordActivity extends BaseToolBarActivity {

    @BindView(R.id.super_toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.progress_wheel)
    ProgressWheel mIvProgress;
    @BindView(R.id.btn_tv)
    TextView mBtnNext;
    /**
     * Updated by the text watcher after every edit, so it mirrors the field's contents.
     */
    private String mPassword;
    private String mMobile;
    /**
     * Kept so onDestroy can cancel an unfinished request.
     */
    private Call<BaseResult> call;
    private String mAccountId;
    private String mCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_password);
        ButterKnife.bind(this);
        // These keys must match the ones written by enter.
        mMobile = getIntent().getStringExtra("verifyMobile");
        mAccountId = getIntent().getStringExtra("Id");
        mCode = getIntent().getStringExtra("phoneCode");
        initView();
    }

    private void initView() {
        setSupportActionBar(toolbar);
        setTitle(getString(R.string.set_new_password));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Starts disabled because the field starts empty and the watcher has not fired yet.
        mBtnNext.setEnabled(false);
        mBtnNext.setText(R.string.next_step);
        mEtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mPassword = mEtPassword.getText().toString();
                // Example: typing "a" enables the button, and deleting it disables the button
                // again.
                if (TextUtil.isEmpty(mPassword)) {
                    mBtnNext.setEnabled(false);
                } else {
                    mBtnNext.setEnabled(true);
                }
            }
        });
    }

    @OnClick(R.id.btn_tv)
    void onClickView() {
        // Reached only with a non-empty password, because the button is disabled while the field
        // is empty.
        if (mPassword.contains(" ")){
            ToastUtil.showCenterImageToast(this,R.drawable.wrong,"旧密码中包含空格，请重新输入");
            return;
        }

        // The format rule lives in RegexUtil.regexPwd; this message only describes it to the user.
        if (!RegexUtil.regexPwd(mPassword)){
            ToastUtil.showCenterImageToast(this,R.drawable.wrong,"密码格式应在2到10位之间！");
            return;
        }

        // The button is locked before the request is queued, so a second tap cannot start a
        // parallel request.
        setBtn(true);
        call = AppClient.retrofit().create(Api.class).RetrievePassword(mAccountId, mPassword, mMobile, mCode);
        call.enqueue(new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                // The button is unlocked on every outcome, success or failure, before any message
                // is shown.
                setBtn(false);
                if (response.isSuccessful()) {
                    BaseResult body = response.body();
                    if (body != null) {
                        // Code 1 counts as success; any other code shows the server's own message.
                        if (body.getCode() == 1) {
                            LoginActivity.enter(NewPasswordActivity.this);
                            ToastUtil.showCenterImageToast(NewPasswordActivity.this,R.drawable.right, getString(R.string.modify_password_success));
                        } else {
                            ToastUtil.showCenterImageToast(NewPasswordActivity.this,R.drawable.wrong,body.getMessage());
                        }
                    } else {
                        ToastUtil.showCenterImageToast(NewPasswordActivity.this,R.drawable.wrong,R.string.request_fail);
                    }
                } else {
                    ToastUtil.showCenterImageToast(NewPasswordActivity.this,R.drawable.wrong,R.string.request_fail);
                }
            }

            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                setBtn(false);
                ToastUtil.showCenterImageToast(NewPasswordActivity.this,R.drawable.wrong,R.string.request_fail);
            }
        });
    }

    private void setBtn(boolean isRequest) {
        if (isRequest) {
            // Clearing the text leaves room for the progress wheel, and setClickable(false) blocks
            // taps without disabling the button.
            mBtnNext.setText("");
            mIvProgress.setVisibility(View.VISIBLE);
            mBtnNext.setClickable(false);
        } else {
            mBtnNext.setText(R.string.next_step);
            mIvProgress.setVisibility(View.GONE);
            mBtnNext.setClickable(true);
        }
    }

    /**
     * Stores the three values under the same keys that onCreate reads back.
     */
    public static void enter(Context context,String verifyMobile,String accountId,String code) {
        Intent intent = new Intent(context, NewPasswordActivity.class);
        intent.putExtra("verifyMobile",verifyMobile);
        intent.putExtra("Id",accountId);
        intent.putExtra("phoneCode",code);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        if (call != null){
            call.cancel();
        }
        super.onDestroy();
    }
}
