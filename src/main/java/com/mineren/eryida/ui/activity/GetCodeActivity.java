/*
 * First step of password retrieval: it shows a hint that contains the masked phone number, and
 * when the button is tapped it asks the server to send an SMS code to the full number. A result
 * code of 1 opens FillInActivity with the number and account id; otherwise a toast shows and the
 * button returns to its idle label. Only the masked form is displayed, while the full number is
 * what gets sent.
 */
package com.mineren.eryida.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mineren.eryida.R;
import com.mineren.eryida.base.Api;
import com.mineren.eryida.base.client.AppClient;
import com.mineren.eryida.model.BaseResult;
import com.mineren.eryida.utils.StringUtil;
import com.mineren.eryida.utils.ToastUtil;
import com.mineren.eryida.widget.ProgressWheel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetCodeActivity extends BaseToolBarActivity {

    @BindView(R.id.super_toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.progress_wheel)
    ProgressWheel mIvProgress;
    @BindView(R.id.btn_tv)
    TextView mBtnGetCode;
    private String mMobile;
    private String mAccountId;
    private Call<BaseResult> call;
    private String mSecretMobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_code);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mMobile = getIntent().getStringExtra("verifyMobile");
        mAccountId = getIntent().getStringExtra("Id");
        // The masked copy is only for display; the request and the next screen use mMobile.
        mSecretMobile = StringUtil.hidePhoneNum(mMobile);
        initView();
    }

    private void initView() {
        // Fixed offsets that are not derived from the formatted text: characters 10 through 20 are
        // coloured whatever the text holds, and setSpan throws if the text is shorter than 21
        // characters.
        int startIndex = 10;
        int endIndex = 21;
        String text = String.format(getString(R.string.tip_send_text), mSecretMobile);
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.menu_color_content))
                , startIndex, endIndex
                , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvTip.setText(builder);
        // The button starts enabled because nothing has to be typed on this screen.
        mBtnGetCode.setEnabled(true);
        mBtnGetCode.setText(R.string.get_code);
    }

    @OnClick(R.id.btn_tv)
    void onGoVerify() {
        // The button goes into its loading state first, so it cannot be tapped again until a
        // callback restores it.
        setBtn(true);
        Api api = AppClient.retrofit().create(Api.class);
        call = api.RetrievePasswordSendCode(mMobile);
        call.enqueue(new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                setBtn(false);
                if (response.isSuccessful()) {
                    BaseResult baseResult = response.body();
                    if (baseResult != null) {
                        if (baseResult.getCode() == 1) {
                            // This screen stays in the back stack under FillInActivity, which
                            // starts its own resend countdown on entry.
                            FillInActivity.enter(GetCodeActivity.this, mMobile, mAccountId);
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
                // Also called on failure, so the button can be used again after a network error.
                setBtn(false);
            }
        });
    }

    private void setBtn(boolean loading) {
        if (loading) {
            mBtnGetCode.setText("");
            mIvProgress.setVisibility(View.VISIBLE);
            mBtnGetCode.setClickable(false);
        } else {
            mBtnGetCode.setText(R.string.get_code);
            mIvProgress.setVisibility(View.GONE);
            mBtnGetCode.setClickable(true);
        }
    }

    public static void enter(Context context, String verifyMobile, String accountId) {
        Intent intent = new Intent(context, GetCodeActivity.class);
        intent.putExtra("verifyMobile", verifyMobile);
        intent.putExtra("Id", accountId);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops a pending send from opening FillInActivity after this screen is gone.
        if (call != null)
            call.cancel();
        super.onDestroy();
    }
}
