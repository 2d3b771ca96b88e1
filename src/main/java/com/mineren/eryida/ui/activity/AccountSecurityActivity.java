/*
 * Shows the user's stored email and phone number and sends taps to screens that rebind them or
 * change the password. onCreate binds the views and fills both text rows from UserPreferences.
 * onClickView starts BindMobileAndMailActivity with a "bindType" extra and a request code.
 * onActivityResult copies the returned "position" extra into the matching row.
 */
package com.mineren.eryida.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mineren.eryida.R;
import com.mineren.eryida.prefs.PreferencesFactory;
import com.mineren.eryida.prefs.UserPreferences;

public class AccountSecurityActivity extends BaseToolBarActivity {

    @BindView(R.id.super_toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_mobile)
    LinearLayout mLlMobile;
    @BindView(R.id.ll_mail)
    LinearLayout mLlMail;
    @BindView(R.id.ll_passwd)
    LinearLayout mLlPasswd;
    @BindView(R.id.tv_mobile)
    TextView mTvMobile;
    @BindView(R.id.tv_mail)
    TextView mTvMail;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_security);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        setTitle(R.string.account_security);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        UserPreferences userPref = PreferencesFactory.getUserPref();
        mTvMail.setText(userPref.getEmail());
        mTvMobile.setText(userPref.getTelephone());
    }

    @OnClick({R.id.ll_mobile, R.id.ll_mail, R.id.ll_passwd})
    void onClickView(View view) {
        // One intent serves both bind rows, which differ only in the bindType extra and request
        // code; the password row ignores it and uses ModifyPasswordActivity.enter.
        Intent intent = new Intent(this, BindMobileAndMailActivity.class);
        switch (view.getId()) {
            case R.id.ll_mobile:
                intent.putExtra("bindType", BindMobileAndMailActivity.TYPE_MOBILE);
                startActivityForResult(intent, REQ_MOBILE);
                break;
            case R.id.ll_mail:
                intent.putExtra("bindType", BindMobileAndMailActivity.TYPE_MAIL);
                startActivityForResult(intent, REQ_MAIL);
                break;
            case R.id.ll_passwd:
                ModifyPasswordActivity.enter(this);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are told apart by resultCode, not requestCode: RES_MOBILE (0x0F) updates the
        // phone row and RES_MAIL (0x0E) the mail row. Any other code, such as a cancel, leaves
        // both rows as they were and never reads data.
        switch (resultCode) {
            case RES_MOBILE:
                mTvMobile.setText(data.getStringExtra("position"));
                break;
            case RES_MAIL:
                mTvMail.setText(data.getStringExtra("position"));
                break;
        }
    }

    /**
     * These request codes go out with startActivityForResult, but onActivityResult never checks
     * them.
     */
    public static final int REQ_MOBILE = 0xFF;
    public static final int REQ_MAIL = 0xFE;
    public static final int RES_MOBILE = 0x0F;
    public static final int RES_MAIL = 0x0E;

    public static void enter(Context context) {
        Intent intent = new Intent(context, AccountSecurityActivity.class);
        context.startActivity(intent);
    }
}
