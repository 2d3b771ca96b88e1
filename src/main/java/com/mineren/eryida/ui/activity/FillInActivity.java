/*
 * Second step of password retrieval: it shows the phone number, starts a resend countdown, and
 * sends the typed SMS code with the number to ValidateSmsCode. A result code of 1 opens
 * NewPasswordActivity with the number, account id and code; any other outcome shows a toast and
 * keeps this screen. The text watcher sets the next button's enabled state, and setBtn sets its
 * clickable state while a request runs, so the two flags are separate.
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
import com.mineren.eryida.utils.TextUtil;
import com.mineren.eryida.utils.TimeUtils;
import com.mineren.eryida.utils.ToastUtil;
import com.mineren.eryida.widget.ProgressWheel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FillInActivity extends BaseToolBarActivity {

    @BindView(R.id.super_toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_mobile)
    TextView mTvMobile;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.tv_resend)
    TextView mTvResend;
    @BindView(R.id.progress_wheel)
    ProgressWheel mIvProgress;
    @BindView(R.id.btn_tv)
    TextView mBtnNext;
    private String mMobile;
    private TimeUtils.TimeCount mTimeCount;
    private String mCode;
    private String mAccountid;
    private Call<BaseResult> call;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fill_in);
        ButterKnife.bind(this);
        // Both extras come from enter; the account id is only passed on to the next screen.
        mMobile = getIntent().getStringExtra("verifyMobile");
        mAccountid = getIntent().getStringExtra("Id");
        setSupportActionBar(toolbar);
        setTitle(getString(R.string.fill_in_code));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The countdown starts on entry, before any resend click.
        startTimeCount();
        mBtnNext.setText(R.string.next_step);
        mTvMobile.setText(String.format(getString(R.string.mobile_86), mMobile));
        mEtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mCode = mEtCode.getText().toString();
                if (TextUtil.isEmpty(mCode)) {
                    mBtnNext.setEnabled(false);
                } else {
                    mBtnNext.setEnabled(true);
                }
            }
        });
    }

    private void startTimeCount() {
        // 60,000 ms in 1,000 ms steps gives 60 ticks shown on the resend view; each call replaces
        // the field, so onDestroy cancels only the newest countdown.
        mTimeCount = new TimeUtils.TimeCount(60000L, 1000L, mTvResend);//重发倒计时
        mTimeCount.start();
    }

    @OnClick({R.id.btn_tv, R.id.tv_resend})
    void onClickView(View view) {
        switch (view.getId()) {
            case R.id.btn_tv:
                onVerifyCode();
                break;
            // Resend only restarts the countdown here; this branch makes no request.
            case R.id.tv_resend:
                startTimeCount();
                break;
            default:
                break;
        }
    }

    private void onVerifyCode() {
        // The button goes into its loading state first, so it cannot be tapped again until a
        // callback restores it.
        setBtn(true);
        Api api = AppClient.retrofit().create(Api.class);
        // mCode is the last text the watcher saw; it is non-empty, because otherwise the button
        // stays disabled.
        call = api.ValidateSmsCode(mMobile, mCode);
        call.enqueue(new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                // Restored before the response is checked, so every response path gives the button
                // back.
                setBtn(false);
                if (response.isSuccessful()) {
                    BaseResult baseResult = response.body();
                    if (baseResult != null) {
                        if (baseResult.getCode() == 1) {
                            // This screen stays in the back stack underneath the new password
                            // screen.
                            NewPasswordActivity.enter(FillInActivity.this, mMobile, mAccountid, mCode);
                        } else {
                            ToastUtil.show(baseResult.getMessage());
                        }
                    } else {
                        ToastUtil.show(R.string.request_fail);
                    }
                } else {
                    ToastUtil.show(R.string.request_fail);
                }
            }

            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                ToastUtil.show(R.string.request_fail);
                setBtn(false);
            }
        });
    }

    /**
     * Changes clickable rather than enabled, so the empty-code rule kept by the watcher is left as
     * it is.
     */
    private void setBtn(boolean loading) {
        if (loading) {
            mBtnNext.setText("");
            mIvProgress.setVisibility(View.VISIBLE);
            mBtnNext.setClickable(false);
        } else {
            mBtnNext.setText(R.string.next_step);
            mIvProgress.setVisibility(View.GONE);
            mBtnNext.setClickable(true);
        }
    }

    public static void enter(Context context, String verifyMobile, String accountId) {
        Intent intent = new Intent(context, FillInActivity.class);
        intent.putExtra("verifyMobile", verifyMobile);
        intent.putExtra("Id", accountId);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        if (call != null)
            call.cancel();
        // Cancelling the countdown stops it from updating mTvResend after the screen is destroyed.
        if (mTimeCount != null) {
            mTimeCount.cancel();
            mTimeCount = null;
        }
        super.onDestroy();
    }
}
