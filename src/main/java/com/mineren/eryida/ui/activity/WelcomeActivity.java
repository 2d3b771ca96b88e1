/*
 * Shows a splash screen that sends the user on to MainActivity when logged in, or to LoginActivity
 * otherwise, and then closes itself. On the first launch a non-cancelable agreement dialog must be
 * accepted first. Later launches wait two seconds through a Handler, and the skip button leaves at
 * once. The shared mHandler and runnable are cancelled and dropped on skip or destroy so the
 * delayed jump cannot fire after the screen is gone.
 */
package com.mineren.eryida.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.mineren.eryida.R;
import com.mineren.eryida.base.CustomApplication;
import com.mineren.eryida.prefs.PreferencesFactory;
import com.mineren.eryida.ui.fragment.AgreementDialogFragment;
import com.mineren.eryida.utils.SystemUtil;

public class WelcomeActivity extends BaseToolBarActivity {

    /**
     * Passed to postDelayed: a two-second wait.
     */
    public static final int WAIT_TIME_MS = 1000 * 2;

    @BindView(R.id.iv_welcome)
    ImageView mIvWelcome;
    @BindView(R.id.ib_skip)
    ImageButton mIbSkip;

    AgreementDialogFragment agreementDialogFragment;
    private Handler mHandler = new Handler();
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            startActivity();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);

        // On the first launch no timer is started, so the screen stays until the dialog is
        // answered.
        if (PreferencesFactory.getUserPref().firstIn()) {
            //第一次显示手机协议
            showAgreementDialogFragment();
        } else {
            //自动跳过
            autoStartActivity();
        }

        Log.e("WelcomeActivity", "VersionCode:" + SystemUtil.getAppVersionCode());
    }

    private void showAgreementDialogFragment() {
        agreementDialogFragment = new AgreementDialogFragment();
        agreementDialogFragment.setCancelable(false);
        // commitAllowingStateLoss lets the add go through even if the activity's state was already
        // saved, at the cost of the dialog possibly not being restored.
        getSupportFragmentManager().beginTransaction().add(agreementDialogFragment, "AgreementDialogFragment").commitAllowingStateLoss();
        agreementDialogFragment.setOnActionListener(new AgreementDialogFragment.OnActionListener() {
            @Override
            public void onCancel() {
                finish();
            }

            @Override
            public void onSure() {
                // The first-in flag is set and JPush is initialized only after acceptance. A user
                // who cancels therefore sees the dialog again on the next launch.
                startActivity();

                //设置首次进入标识并初始化JPush
                PreferencesFactory.getUserPref().setFirstIn();
                JPushInterface.init(CustomApplication.getInstance());
                JPushInterface.initCrashHandler(CustomApplication.getInstance());
            }
        });
    }

    @OnClick(R.id.ib_skip)
    public void onClick() {
        startActivity();
        // The null check lets this and onDestroy each cancel the runnable safely, whichever runs
        // first. Nulling mHandler makes the later one skip its cleanup.
        if (null != mHandler) {
            mHandler.removeCallbacks(runnable);
            mHandler = null;
        }
    }

    private void startActivity() {
        Class cls = PreferencesFactory.getUserPref().isLogin() ? MainActivity.class : LoginActivity.class;
        startActivity(new Intent(WelcomeActivity.this, cls));
        // Finishing removes the splash from the back stack, so pressing Back on the next screen
        // does not return here.
        finish();
    }

    private void autoStartActivity() {
        mHandler.postDelayed(runnable, WAIT_TIME_MS);
    }

    @Override
    protected void onDestroy() {
        if (null != mHandler) {
            mHandler.removeCallbacks(runnable);
            mHandler = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        JPushInterface.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
    }
}
