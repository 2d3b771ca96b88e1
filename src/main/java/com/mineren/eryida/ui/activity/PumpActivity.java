/*
 * Screen where the user types reply text for an online Q&A entry and submits it. enter() starts it
 * with the entry id as the onlineQaID extra, and onCreate reads that id back. A text watcher keeps
 * the submit button enabled only while the field is non-empty. Submitting copies the text into
 * mtext and posts it through AddQAReply; a result code of 1 closes the screen with result
 * PUMP_RESULT_CODE, and anything else shows an error toast. onDestroy cancels any pending call.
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
import com.mineren.eryida.prefs.PreferencesFactory;
import com.mineren.eryida.utils.TextUtil;
import com.mineren.eryida.utils.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PumpActivity extends BaseToolBarActivity {
    @BindView(R.id.bind_mobile_toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.et_pump)
    EditText mEtPump;
    private Call<BaseResult> call;
    private String mQaID;
    private String mtext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pump);
        // This is read before binding; a missing extra leaves mQaID null, and that null is sent
        // with the request.
        mQaID = getIntent().getStringExtra("onlineQaID");
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setSupportActionBar(toolbar);
        setTitle(R.string.pump);
        mTvSubmit.setText(R.string.submit);
        // Starts disabled because the field begins empty; the watcher below re-enables it once
        // there is text.
        mTvSubmit.setEnabled(false);
        mEtPump.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checks the whole field after every edit, so deleting all the text disables
                // submit again.
                mTvSubmit.setEnabled(!TextUtil.isEmpty(mEtPump.getText().toString()));
            }
        });
    }

    @OnClick({R.id.tv_cancel, R.id.tv_submit})
    void onClickView(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                this.onBackPressed();
                break;
            case R.id.tv_submit:
                // The text is copied here, so postPump sends exactly what was in the field at the
                // moment of the click.
                mtext = mEtPump.getText().toString();
                mTvSubmit.setEnabled(false);
                postPump();
                break;
            default:
                break;
        }
    }

    public static void enter(Context context, String onlineQaID) {
        Intent intent = new Intent(context, PumpActivity.class);
        intent.putExtra("onlineQaID", onlineQaID);
        context.startActivity(intent);
    }

    private void postPump() {
        // The call is kept in a field so onDestroy can cancel it if the screen closes first;
        // submit stays disabled until it is answered, so no second call replaces it.
        call = AppClient.retrofit().create(Api.class).AddQAReply(PreferencesFactory.getUserPref().getAccountID(), mtext, mQaID);
        call.enqueue(new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                mTvSubmit.setEnabled(true);
                if (response.isSuccessful()) {
                    BaseResult result = response.body();
                    if (result != null) {
                        // HTTP success alone is not enough: only a body with code 1 counts, and
                        // any other code shows the server's message instead.
                        if (result.getCode() == 1) {
                            Intent intent = new Intent();
                            // The caller receives an intent with no extras.
                            PumpActivity.this.setResult(QuestionDetailActivity.PUMP_RESULT_CODE, intent);
                            PumpActivity.this.finish();
                        } else {
                            ToastUtil.showCenterImageToast(PumpActivity.this, R.drawable.wrong, result.getMessage());
                        }
                    } else {
                        ToastUtil.showCenterImageToast(PumpActivity.this, R.drawable.wrong, R.string.request_fail);
                    }
                } else {
                    ToastUtil.showCenterImageToast(PumpActivity.this, R.drawable.wrong, R.string.request_fail);
                }
            }

            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                mTvSubmit.setEnabled(true);
                ToastUtil.showCenterImageToast(PumpActivity.this, R.drawable.wrong, R.string.request_fail);
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (call != null) {
            call.cancel();
        }
        super.onDestroy();
    }
}
