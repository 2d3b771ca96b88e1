/*
 * First step of a password reset: the user types a user name, and the Next button is enabled only
 * while that field is non-empty. A click sends the name to Api.GetMobileByUserName; while the call
 * is pending, setBtn hides the label, shows the progress wheel and makes the button unclickable.
 * With code 1, the returned phone number and account ID are passed to GetCodeActivity; otherwise a
 * toast shows the server's message or a generic failure. onDestroy cancels the latest call.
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
import com.mineren.eryida.model.JsonTelePhone;
import com.mineren.eryida.utils.TextUtil;
import com.mineren.eryida.utils.ToastUtil;
import com.mineren.eryida.widget.ProgressWheel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResetPasswordActivity extends BaseToolBarActivity {
    @BindView(R.id.super_toolbar)
    Toolbar  toolbar;
    @BindView(R.id.et_user_name)
    EditText mUserName;
    @BindView(R.id.progress_wheel)
    ProgressWheel mIvProgress;
    @BindView(R.id.btn_tv)
    TextView      mBtnNext;

    /**
     * Kept in step with the text field by the TextWatcher, and sent as-is in the lookup.
     */
    private String mName;
    private String mMobile;
    private Call<JsonTelePhone> call;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_reset_password);

        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        setSupportActionBar(toolbar);
        setTitle(getString(R.string.reset_password));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Sets the label that setBtn(false) later restores after each request.
        mBtnNext.setText(R.string.next_step);
        mUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The whole field is re-read on every edit, so mName and the enabled state always
                // match the current text, including when it is cleared back to empty.
                mName = mUserName.getText().toString();
                if (TextUtil.isEmpty(mName)) {
                    mBtnNext.setEnabled(false);
                } else {
                    mBtnNext.setEnabled(true);
                }
            }
        });
    }

    public static void enter(Context context) {
        context.startActivity(new Intent(context, ResetPasswordActivity.class));
    }

    @OnClick(R.id.btn_tv)
    void onClickBtn() {
        getMobile();
    }

    /**
     * Loading state is tracked with setClickable, while the TextWatcher controls setEnabled; a
     * click gets through only when both allow it.
     */
    private void setBtn(boolean isLoading) {
        if (isLoading) {
            mBtnNext.setText("");
            mIvProgress.setVisibility(View.VISIBLE);
            mBtnNext.setClickable(false);
        } else {
            mBtnNext.setText(R.string.next_step);
            mIvProgress.setVisibility(View.GONE);
            mBtnNext.setClickable(true);
        }
    }

    private void getMobile() {
        // Making the button unclickable first stops a second tap from starting a parallel request
        // while this one is pending.
        setBtn(true);
        // Each click builds a new call and overwrites the field, so only the latest call is the
        // one onDestroy cancels.
        call = AppClient.retrofit().create(Api.class).GetMobileByUserName(mName);
        call.enqueue(new Callback<JsonTelePhone>() {
            @Override
            public void onResponse(Call<JsonTelePhone> call, Response<JsonTelePhone> response) {
                // The button is reset before the response is examined, so every branch below
                // leaves it usable again.
                setBtn(false);
                if (response.isSuccessful()) {
                    JsonTelePhone body = response.body();
                    if (body != null) {
                        if (body.getCode() == 1) {
                            // With code 1, getData() is expected to be non-null; both the phone
                            // number and the account ID are read from it.
                            mMobile = body.getData().getTelphone();
                            String acc_Id = body.getData().getAcc_Id();

                            GetCodeActivity.enter(ResetPasswordActivity.this,mMobile,acc_Id);

                        } else {
                            // Non-success codes show the server-supplied message, whereas a null
                            // body or an HTTP error shows the generic request_fail text.
                            ToastUtil.showCenterImageToast(ResetPasswordActivity.this, R.drawable.wrong, body.getMessage());
                        }
                    } else {
                        ToastUtil.showCenterImageToast(ResetPasswordActivity.this, R.drawable.wrong, R.string.request_fail);
                    }

                } else {
                    ToastUtil.showCenterImageToast(ResetPasswordActivity.this, R.drawable.wrong, R.string.request_fail);
                }
            }

            @Override
            public void onFailure(Call<JsonTelePhone> call, Throwable t) {
                ToastUtil.showCenterImageToast(ResetPasswordActivity.this, R.drawable.wrong, R.string.request_fail);
                // A network failure also restores the button, so the user can try again.
                setBtn(false);
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (call != null) {
            // Cancelling stops a pending lookup from opening GetCodeActivity or showing a toast
            // after this screen has gone.
            call.cancel();
        }
        super.onDestroy();
    }
}
