/*
 * Lets the user bind a phone number or an email address to the account. The bindType extra picks
 * the mode, the text field enables or disables the submit button, and onSubmit checks the format
 * before postData sends the value with the stored account and student ids. On a result code of 1
 * the new value is saved to UserPreferences and returned through setResult under the position key,
 * and then the screen finishes.
 */
package com.mineren.eryida.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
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
import com.mineren.eryida.prefs.UserPreferences;
import com.mineren.eryida.utils.LoginHelper;
import com.mineren.eryida.utils.RegexUtil;
import com.mineren.eryida.utils.TextUtil;
import com.mineren.eryida.utils.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BindMobileAndMailActivity extends BaseToolBarActivity {

    /**
     * Values of the bindType extra; enter passes one in, and onCreate falls back to TYPE_MOBILE
     * when the extra is absent.
     */
    public static final int TYPE_MAIL = 1;
    public static final int TYPE_MOBILE = 0;

    @BindView(R.id.bind_mobile_toolbar)
    Toolbar toolbar;
    private int mBindType;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    private String mText;
    @BindView(R.id.et_mobile)
    EditText mEt;
    private Call<BaseResult> call;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_mobile_and_mail);
        ButterKnife.bind(this);
        mBindType = getIntent().getIntExtra("bindType", TYPE_MOBILE);
        initView();
    }

    private void initView() {
        setSupportActionBar(toolbar);
        // A bindType other than 0 or 1 leaves the title, hint and input type unset, and postData
        // then takes the email branch for it.
        if (mBindType == TYPE_MOBILE) {
            setTitle(getString(R.string.phone_number));
            mEt.setHint(getString(R.string.phone_number));
            mEt.setInputType(InputType.TYPE_CLASS_PHONE);
        } else if (mBindType == TYPE_MAIL) {
            setTitle(getString(R.string.email));
            mEt.setHint(getString(R.string.email));
            mEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // This toolbar has its own id, so the back listener is attached here; the base onStart
        // only looks for super_toolbar.
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
        // Submit starts disabled and the watcher enables it once the text is non-empty; mText
        // always holds the latest text for onSubmit and postData.
        mTvSubmit.setEnabled(false);
        mEt.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void afterTextChanged(Editable s) {
                mText = mEt.getText().toString();
                mTvSubmit.setEnabled(!TextUtil.isEmpty(mText));
            }
        });
    }

    @OnClick(R.id.tv_submit)
    void onSubmit() {
        // The format check runs on the device before any request; for a bindType outside both
        // constants neither check runs.
        if (mBindType == TYPE_MAIL && !RegexUtil.regexEmail(mText)) {
            ToastUtil.show("请输入正确的邮箱地址");
            return;
        } else if (mBindType == TYPE_MOBILE && !RegexUtil.regexPhone(mText)) {
            ToastUtil.show("请输入正确的手机号码");
            return;
        }
        postData();

    }

    private void postData() {
        final UserPreferences instance = PreferencesFactory.getUserPref();
        Api api = AppClient.retrofit().create(Api.class);
        if (mBindType == TYPE_MOBILE) {
            // The call is kept in a field so that onDestroy can cancel it if the screen closes
            // first.
            call = api.BindPhone(instance.getAccountID(), instance.getStudentId(), mText);
        } else {
            call = api.BindEmail(instance.getAccountID(), instance.getStudentId(), mText);
        }
        call.enqueue(new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                if (response.isSuccessful()) {
                    BaseResult baseResult = response.body();
                    if (baseResult != null) {
                        // If the token check fails, the callback stops here, before the result
                        // code is read.
                        if (!LoginHelper.ensureToken(BindMobileAndMailActivity.this, baseResult.getToken())) return;
                        if (baseResult.getCode() == 1) {
                            UserPreferences instance = PreferencesFactory.getUserPref();

                            // The same position extra carries either value; the result code
                            // (RES_MOBILE or RES_MAIL) tells the caller which one changed.
                            Intent intent = new Intent();
                            if (mBindType == TYPE_MOBILE) {
                                intent.putExtra("position", mText);
                                setResult(AccountSecurityActivity.RES_MOBILE, intent);
                                instance.setTelephone(mText);
                            } else {
                                intent.putExtra("position", mText);
                                setResult(AccountSecurityActivity.RES_MAIL, intent);
                                instance.setEmail(mText);
                            }
                            finish();
                            ToastUtil.showCenterImageToast(BindMobileAndMailActivity.this, R.drawable.right, baseResult.getMessage());
                        } else {
                            ToastUtil.showCenterImageToast(BindMobileAndMailActivity.this, R.drawable.wrong, baseResult.getMessage());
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
            }
        });
    }

    /**
     * Launches with startActivity, so the result set in postData reaches a caller only when it
     * starts this screen for a result instead.
     */
    public static void enter(Context context, int bindType) {
        Intent intent = new Intent(context, BindMobileAndMailActivity.class);
        intent.putExtra("bindType", bindType);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super so that onResponse cannot set a result or finish the screen after
        // it is destroyed.
        if (call != null)
            call.cancel();
        super.onDestroy();
    }
}
