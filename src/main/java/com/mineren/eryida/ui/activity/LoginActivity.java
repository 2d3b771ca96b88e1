/*
 * Login screen: the user name and password fields gate the login button through afterTextChanged.
 * A click copies both values and runs onLogin, which checks them locally and then sends them
 * through Retrofit. On a response with code 1 it registers a JPush alias from the student id,
 * saves the user info and token to the user preferences, opens MainActivity and finishes. Any
 * other outcome restores the button and shows an error toast. setBtn swaps the button between its
 * label and the progress wheel while a request is pending, and onDestroy cancels that request.
 */
package com.mineren.eryida.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.mineren.eryida.R;
import com.mineren.eryida.base.Api;
import com.mineren.eryida.base.client.AppClient;
import com.mineren.eryida.model.JsonUserInfo;
import com.mineren.eryida.model.Original.UserInfo;
import com.mineren.eryida.prefs.PreferencesFactory;
import com.mineren.eryida.utils.ActivityContainer;
import com.mineren.eryida.utils.RegexUtil;
import com.mineren.eryida.utils.StringUtil;
import com.mineren.eryida.utils.TextUtil;
import com.mineren.eryida.utils.ToastUtil;
import com.mineren.eryida.widget.ProgressWheel;

import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 登录
 */
public class LoginActivity extends BaseToolBarActivity implements TextWatcher {

    private static final String TAG = "LoginActivity";

    /**
     * Snapshot of the inputs taken at click time; onLogin reads these fields, not the EditTexts.
     */
    private String mUserName;
    private String mPassword;
    /**
     * The latest login request, kept so onDestroy can cancel it; it stays null until an attempt
     * passes the local checks.
     */
    private Call<JsonUserInfo> call;

    @BindView(R.id.super_toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_user_name)
    EditText mEtUserName;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.btn_tv)
    TextView mBtnLogin;
    @BindView(R.id.tv_forget)
    TextView mTvForget;
    @BindView(R.id.progress_wheel)
    ProgressWheel mIvProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must come before initView, which uses the bound toolbar and fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setSupportActionBar(toolbar);
        setTitle(getString(R.string.login));
        // The activity watches both fields, so an edit in either one re-runs afterTextChanged.
        mEtUserName.addTextChangedListener(this);
        mEtPassword.addTextChangedListener(this);
        mBtnLogin.setText(R.string.login);
    }

    @OnClick({R.id.btn_tv, R.id.tv_forget})
    void onClickView(View view) {
        switch (view.getId()) {
            case R.id.btn_tv:
                mUserName = mEtUserName.getText().toString();
                mPassword = mEtPassword.getText().toString();
                onLogin();
                break;
            case R.id.tv_forget:
                ResetPasswordActivity.enter(this);
                break;
        }
    }

    private void onLogin() {
        // A space anywhere in either value stops the login before the password rule runs, so a
        // user name such as "a b" never reaches RegexUtil.
        if (mUserName.contains(" ") || mPassword.contains(" ")){
            ToastUtil.show("您输入的内容中包含空格，请输入正确的账号密码");
            return;
        }else if (!RegexUtil.regexPwd(mPassword)){
            ToastUtil.show("密码长度为2到20位之间，请输入正确的密码");
            return;
        }
        // Shows the spinner and makes the button unclickable before sending, so repeat taps do not
        // start a second request.
        setBtn(true);
        // Builds a fresh Api proxy from AppClient's Retrofit instance on each attempt.
        Api api = AppClient.retrofit().create(Api.class);
        call = api.login(mUserName, mPassword);
        // enqueue runs the request asynchronously, and both callbacks call setBtn(false) first so
        // the button comes back on every outcome.
        call.enqueue(new Callback<JsonUserInfo>() {
            @Override
            public void onResponse(Call<JsonUserInfo> call, Response<JsonUserInfo> response) {
                setBtn(false);
                if (response.isSuccessful()) {
                    JsonUserInfo body = response.body();
                    if (body != null) {
                        // Only code 1 counts as success; any other code shows the server's own
                        // message.
                        if (body.getCode() == 1) {
                            UserInfo data = body.getData();
                            //激光推送注册
                            JPushInterface.setAlias(getApplicationContext(), StringUtil.setAlias(data.getStudentId()), new TagAliasCallback() {
                                @Override
                                public void gotResult(int i, String s, Set<String> set) {
                                    // The JPush result is only logged, and the login goes on
                                    // without waiting for it.
                                    Log.d(TAG, "int i===" + i);
                                    if (!TextUtil.isEmpty(s)) {
                                        Log.d(TAG, "String s===" + s);
                                    }
                                    if (set != null)
                                        Log.d(TAG, "Set<String> set===" + set.toString());
                                }
                            });
                            // User info and token are saved before MainActivity starts, and then
                            // this screen finishes.
                            PreferencesFactory.getUserPref().saveUserInfo(data);
                            PreferencesFactory.getUserPref().saveToken(body.getToken());
                            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            ToastUtil.showCenterImageToast(LoginActivity.this, R.drawable.wrong, body.getMessage());
                        }
                    } else {
                        // A successful HTTP status with an empty body is handled like a failed
                        // request.
                        ToastUtil.showCenterImageToast(LoginActivity.this, R.drawable.wrong, R.string.request_fail);
                    }
                } else {
                    ToastUtil.showCenterImageToast(LoginActivity.this, R.drawable.wrong, R.string.request_fail);
                }
            }

            @Override
            public void onFailure(Call<JsonUserInfo> call, Throwable t) {
                // Network errors end up here, as does a call cancelled in onDestroy.
                setBtn(false);
                ToastUtil.showCenterImageToast(LoginActivity.this, R.drawable.wrong, R.string.request_fail);
            }
        });
    }

    /**
     * The context must be an Activity or the cast throws; the caller is finished before the login
     * intent starts, and FLAG_ACTIVITY_CLEAR_TOP clears activities above an existing LoginActivity
     * in the task.
     */
    public static void enter(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        //清空并关闭Activity
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ((Activity) context).finish();
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Back closes every activity tracked by ActivityContainer, not just this one.
        ActivityContainer.finishAllActivity();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Ignores s and reads both fields, so the button is enabled only when neither field is
        // empty, whichever one changed.
        if (TextUtil.isEmpty(mEtUserName.getText().toString()) || TextUtil.isEmpty(mEtPassword.getText().toString())) {
            mBtnLogin.setEnabled(false);
        } else {
            mBtnLogin.setEnabled(true);
        }
    }

    /**
     * true hides the label behind the wheel and blocks clicks, and false restores both; the
     * enabled state set by afterTextChanged is left as it is.
     */
    private void setBtn(boolean isLogin) {
        if (isLogin) {
            mBtnLogin.setText("");
            mIvProgress.setVisibility(View.VISIBLE);
            mBtnLogin.setClickable(false);
        } else {
            mBtnLogin.setText(R.string.login);
            mIvProgress.setVisibility(View.GONE);
            mBtnLogin.setClickable(true);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling keeps a pending callback from touching the views of this destroyed activity.
        if (call != null){
            call.cancel();
        }
        super.onDestroy();
    }
}
