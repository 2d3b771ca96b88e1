/*
 * Holds a countdown timer that turns a TextView into a resend control. The view is disabled and
 * shows the seconds left while counting, and is enabled again at the end.
 */
package com.mineren.eryida.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 时间相关
 */
public class TimeUtils {

    /**
     * 重新发送倒计时：计时中在 TextView 上显示剩余秒数（如 "60s"）且不可点击，
     * 结束后显示 "重新发送" 并恢复可点击。
     */
    public static class TimeCount extends CountDownTimer {

        private final TextView mTextView;

        public TimeCount(long millisInFuture, long countDownInterval, TextView textView) {
            super(millisInFuture, countDownInterval);
            this.mTextView = textView;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Set on every tick because CountDownTimer has no start callback.
            mTextView.setClickable(false);
            // Rounding up keeps the first tick at the full count: 59,990 ms left gives (59990 +
            // 999) / 1000 = 60, and 1 ms gives 1, so "0s" is never shown.
            mTextView.setText((millisUntilFinished + 999) / 1000 + "s");
        }

        @Override
        public void onFinish() {
            mTextView.setText("重新发送");
            mTextView.setClickable(true);
        }
    }
}
