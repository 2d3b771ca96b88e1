/*
 * User centre page that shows the stored student name and avatar and turns taps on seven views
 * into either closing the page or opening another screen. Profile data comes from the user
 * preferences once, in onCreate, so edits made elsewhere show only after the page is recreated.
 * The toolbar is found by id rather than bound, and no up button is enabled; iv_back finishes the
 * page instead.
 */
package com.mineren.eryida.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.mineren.eryida.R;
import com.mineren.eryida.prefs.PreferencesFactory;
import com.mineren.eryida.prefs.UserPreferences;
import com.mineren.eryida.widget.GlideCircleTransform;

/**
 * @desc 用户中心（从首页打开，内容同UserFragment）
 */
public class UserActivity extends BaseToolBarActivity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_head)
    ImageView mIvHead;
    @BindView(R.id.tv_info)
    TextView mTvInfo;
    @BindView(R.id.tv_security)
    TextView mTvSecurity;
    @BindView(R.id.tv_setting)
    TextView mTvSetting;
    @BindView(R.id.tv_to_tousu)
    TextView mTvTousu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user);
        ButterKnife.bind(this);
        setSupportActionBar((Toolbar) findViewById(R.id.super_toolbar));
        setTitle(R.string.user_center_title);
        initView();
    }

    private void initView() {
        UserPreferences userPreferences = PreferencesFactory.getUserPref();
        ((TextView) findViewById(R.id.tv_username)).setText(userPreferences.getStudentName());
        // The placeholder shows while loading, and the error drawable replaces a failed or missing
        // picture. The circle transform crops whatever loads into a round avatar, which then fades
        // in.
        Glide.with(this).load(userPreferences.getStudentPic()).
                placeholder(R.drawable.head).
                transform(new GlideCircleTransform(this)).
                transition(DrawableTransitionOptions.withCrossFade()).
                error(R.drawable.head).
                into(mIvHead);
    }

    /**
     * remind_view and question_view have no fields; only their clicks are bound. Every listed id
     * has its own case, and each case except iv_back opens a new screen above this one.
     */
    @OnClick({R.id.iv_back, R.id.tv_info, R.id.tv_security, R.id.tv_setting, R.id.tv_to_tousu, R.id.remind_view, R.id.question_view})
    void onClickButton(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_info:
                StudentInfoActivity.enter(this);
                break;

            case R.id.tv_security:
                AccountSecurityActivity.enter(this);
                break;

            case R.id.tv_setting:
                SettingActivity.enter(this);
                break;

            case R.id.tv_to_tousu:
                TousuActivity.enter(this);
                break;

            case R.id.remind_view:
                RemindActivity.enter(this);
                break;

            case R.id.question_view:
                QuestionActivity.enter(this);
                break;
        }
    }

    public static void enter(Context context) {
        context.startActivity(new Intent(context, UserActivity.class));
    }
}
