/*
 * Shows a profile screen with the stored student name and picture, and turns taps on six rows into
 * activity launches. onCreateView inflates the layout and binds the annotated fields and the click
 * handler through ButterKnife. onActivityCreated then fills the avatar and name from the user
 * preferences, which depends on that binding having run first. Every listed click goes to
 * onClickButton, which picks the activity to open from the tapped view's id.
 */
package com.mineren.eryida.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.mineren.eryida.R;
import com.mineren.eryida.prefs.PreferencesFactory;
import com.mineren.eryida.prefs.UserPreferences;
import com.mineren.eryida.ui.activity.AccountSecurityActivity;
import com.mineren.eryida.ui.activity.QuestionActivity;
import com.mineren.eryida.ui.activity.RemindActivity;
import com.mineren.eryida.ui.activity.SettingActivity;
import com.mineren.eryida.ui.activity.StudentInfoActivity;
import com.mineren.eryida.ui.activity.TousuActivity;
import com.mineren.eryida.widget.GlideCircleTransform;

/**
 * @desc 用户Fragment
 */
public class UserFragment extends Fragment {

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
    @BindView(R.id.tv_username)
    TextView mTvUsername;

    /**
     * Returns a fresh fragment with no arguments, since the fragment reads everything it shows
     * from preferences.
     */
    public static Fragment newInstance() {
        return new UserFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user, container, false);
        // Binding here fills mIvHead and mTvUsername and attaches the click handler before
        // onActivityCreated uses them.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView needs mIvHead, so it can only run after onCreateView has bound the views.
        initView();

        UserPreferences userPreferences = PreferencesFactory.getUserPref();
        mTvUsername.setText(userPreferences.getStudentName());
    }

    private void initView() {
        // Glide shows the default head while loading and again if the load fails, crops the
        // picture to a circle with GlideCircleTransform, and cross-fades it in when it arrives.
        Glide.with(getActivity()).load(PreferencesFactory.getUserPref().getStudentPic()).
                placeholder(R.drawable.head).
                transform(new GlideCircleTransform(getActivity())).
                transition(DrawableTransitionOptions.withCrossFade()).
                error(R.drawable.head).
                into(mIvHead);
    }

    /**
     * Four of these ids also back fields; remind_view and question_view are bound only as click
     * targets.
     */
    @OnClick({R.id.tv_info, R.id.tv_security, R.id.tv_setting, R.id.tv_to_tousu, R.id.remind_view, R.id.question_view})
    void onClickButton(View view) {

        // Each case opens one activity from the host activity; an id not listed falls through and
        // nothing happens.
        switch (view.getId()) {
            case R.id.tv_info:
                StudentInfoActivity.enter(getActivity());
                break;

            case R.id.tv_security:
                AccountSecurityActivity.enter(getActivity());
                break;

            case R.id.tv_setting:
                SettingActivity.enter(getActivity());
                break;

            case R.id.tv_to_tousu:
                TousuActivity.enter(getActivity());
                break;

            case R.id.remind_view:
                RemindActivity.enter(getActivity());
                break;

            case R.id.question_view:
                QuestionActivity.enter(getActivity());
                break;

        }
    }
}
