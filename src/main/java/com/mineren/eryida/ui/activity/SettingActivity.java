/*
 * Settings screen with a push switch and a log-out entry. The switch starts from the stored
 * preference, and each toggle saves the new value and then stops or resumes JPush. Log-out clears
 * the stored user, announces it on the default EventBus, and restarts at the login screen in a
 * fresh task.
 */
package com.mineren.eryida.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.mineren.eryida.R;
import com.mineren.eryida.model.event.LogOutEvent;
import com.mineren.eryida.prefs.PreferencesFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * @desc 设置：推送开关、退出登录
 */
public class SettingActivity extends BaseToolBarActivity {

    @BindView(R.id.super_toolbar)
    Toolbar toolbar;
    @BindView(R.id.sc_push)
    SwitchCompat mScPush;
    @BindView(R.id.tv_log_out)
    TextView mTvLogOut;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Must follow setContentView so the views exist, and must precede setSupportActionBar,
        // which would otherwise receive a null toolbar.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        setTitle(R.string.user_center_setting);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The switch is checked before the listener is attached, so restoring the saved state
        // neither writes the preference back nor calls JPush.
        mScPush.setChecked(PreferencesFactory.getUserPref().isAcceptPush());
        mScPush.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PreferencesFactory.getUserPref().setPush(isChecked);
                if (isChecked) {
                    JPushInterface.resumePush(getApplicationContext());
                } else {
                    JPushInterface.stopPush(getApplicationContext());
                }
            }
        });
    }

    @OnClick(R.id.tv_log_out)
    void onClickLogOut() {
        // User info is removed before the event is posted, so a subscriber that reads the
        // preferences already sees the logged-out state.
        PreferencesFactory.getUserPref().removeUserInfo();
        EventBus.getDefault().post(new LogOutEvent(LogOutEvent.LOG_OUT));
        // 清空任务栈，避免个人中心等页面留在登录页之下
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    public static void enter(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }
}
