/*
 * Read-only page showing the student's enrolment details. All values are copied once from the user
 * preferences in onCreate, so they show what was stored when the page opened; nothing refreshes
 * them later.
 */
package com.mineren.eryida.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mineren.eryida.R;
import com.mineren.eryida.prefs.PreferencesFactory;
import com.mineren.eryida.prefs.UserPreferences;

/**
 * @desc 学籍信息
 */
public class StudentInfoActivity extends BaseToolBarActivity {

    @BindView(R.id.super_toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_student_name)
    TextView mTvStudentName;
    @BindView(R.id.tv_student_no)
    TextView mTvStudentNo;
    @BindView(R.id.tv_class_name)
    TextView mTvClassName;
    @BindView(R.id.tv_season_name)
    TextView mTvSeasonName;
    @BindView(R.id.tv_level_name)
    TextView mTvLevelName;
    @BindView(R.id.tv_professional_name)
    TextView mTvProfessionalName;
    @BindView(R.id.tv_lc_name)
    TextView mTvLcName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_info);
        // Fields are null until this binds them, so it must stay between setContentView and the
        // first use of toolbar.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        setTitle(R.string.user_center_info);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // setText(null) shows an empty line, so a detail that was never saved appears blank rather
        // than failing.
        UserPreferences userPref = PreferencesFactory.getUserPref();
        mTvStudentName.setText(userPref.getStudentName());
        mTvStudentNo.setText(userPref.getStudentNo());
        mTvClassName.setText(userPref.getClassName());
        mTvSeasonName.setText(userPref.getSeasonName());
        mTvLevelName.setText(userPref.getTrainingLevelName());
        mTvProfessionalName.setText(userPref.getProfessionalName());
        mTvLcName.setText(userPref.getLcName());
    }

    /**
     * Needs no extras; a non-activity context would also need FLAG_ACTIVITY_NEW_TASK on the
     * intent.
     */
    public static void enter(Context context) {
        context.startActivity(new Intent(context, StudentInfoActivity.class));
    }
}
