/*
 * A control bar, inflated from a layout, that turns button taps and seek bar events into calls on
 * the MediaControlImpl, while the player pushes state back through the setters. A drag reports
 * START with the current value, DOING for each user change, and then STOP, bracketed by
 * isUserSeekBar(true) and isUserSeekBar(false). The seek bar starts disabled, is enabled only by
 * setmProgressSeekBarAndTimeTxt(1), and releaseProgress disables it again. mCanPlay gates the play
 * button, and mPageType, set through setControllerMode, decides which page type the full-screen
 * button requests.
 */
package com.mineren.eryida.widget.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.mineren.eryida.R;

import java.util.Locale;

/**
 * 播放器底部控制栏：播放/暂停、进度条、时间、全屏切换。
 * 进度条的进度是百分比（0-100），拖动时以百分比回调 onProgressTurn。
 */
public class MediaController extends FrameLayout implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    public enum PlayState {
        PLAY, PAUSE
    }

    public enum ProgressState {
        START, DOING, STOP
    }

    public interface MediaControlImpl {
        void onPlayTurn();

        void onPageTurn(PageType currentPageType);

        void onProgressTurn(ProgressState state, int progress);

        void isUserSeekBar(boolean isUserSeek);

        void onNextVideo(int index);
    }

    private ImageView mPlayImg;
    private TextView mTimeTxt;
    private SeekBar mProgressSeekBar;
    private ImageView mFullScreenImg;

    /**
     * Must be set before any tap or drag: the handlers call it without a null check, except for a
     * play tap while mCanPlay is false.
     */
    private MediaControlImpl mMediaControl;
    private PageType mPageType = PageType.PORTRAIT;
    /**
     * 未设置视频前，播放按钮不响应
     */
    private boolean mCanPlay;

    public MediaController(Context context) {
        super(context);
        initView(context);
    }

    public MediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.media_controller_layout, this);
        mPlayImg = findViewById(R.id.media_controller_play);
        mTimeTxt = findViewById(R.id.media_controller_time);
        mProgressSeekBar = findViewById(R.id.media_controller_seek_bar);
        mFullScreenImg = findViewById(R.id.media_controller_full_screen);

        // 考勤状态确定前不允许拖动
        mProgressSeekBar.setEnabled(false);
        mProgressSeekBar.setOnSeekBarChangeListener(this);
        mPlayImg.setOnClickListener(this);
        mFullScreenImg.setOnClickListener(this);
        setPlayState(PlayState.PAUSE);
        setControllerMode(PageType.PORTRAIT);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.media_controller_play) {
            if (mCanPlay) {
                mMediaControl.onPlayTurn();
            }
        } else if (view.getId() == R.id.media_controller_full_screen) {
            // This only requests the opposite mode; mPageType and the icon change only when
            // setControllerMode is called.
            mMediaControl.onPageTurn(mPageType == PageType.PORTRAIT ? PageType.LANDSCAPE : PageType.PORTRAIT);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Ignores programmatic changes such as setProgressBar, so updates from the player do not
        // come back as seeks.
        if (fromUser) {
            mMediaControl.onProgressTurn(ProgressState.DOING, progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        mMediaControl.isUserSeekBar(true);
        mMediaControl.onProgressTurn(ProgressState.START, seekBar.getProgress());
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        mMediaControl.isUserSeekBar(false);
        mMediaControl.onProgressTurn(ProgressState.STOP, seekBar.getProgress());
    }

    public void setMediaControl(MediaControlImpl mediaControl) {
        mMediaControl = mediaControl;
    }

    /**
     * 播放中显示暂停按钮，暂停时显示播放按钮
     */
    public void setPlayState(PlayState playState) {
        mPlayImg.setImageResource(playState == PlayState.PLAY ? R.drawable.media_controller_pause : R.drawable.media_controller_play);
    }

    /**
     * @param time     当前位置（毫秒）
     * @param duration 总时长（毫秒）
     */
    public void setPlayProgressTxt(int time, int duration) {
        // For example, 75000 ms of 600000 ms shows 01:15/10:00.
        mTimeTxt.setText(formatTime(time) + "/" + formatTime(duration));
    }

    /**
     * @param progress 百分比 0-100
     */
    public void setProgressBar(int progress) {
        mProgressSeekBar.setProgress(progress);
    }

    /**
     * @param progress 缓冲百分比 0-100
     */
    public void setSecondaryProgress(int progress) {
        mProgressSeekBar.setSecondaryProgress(progress);
    }

    /**
     * @param canDrag 1：已考勤或无需考勤，可以拖动进度条；其他：不可拖动
     */
    public void setmProgressSeekBarAndTimeTxt(int canDrag) {
        mProgressSeekBar.setEnabled(canDrag == 1);
    }

    /**
     * 换集时清空进度，新视频准备好后再决定能否拖动
     */
    public void releaseProgress() {
        // Resets both the played and the buffered progress, then locks dragging until the next
        // call to setmProgressSeekBarAndTimeTxt.
        mProgressSeekBar.setProgress(0);
        mProgressSeekBar.setSecondaryProgress(0);
        mProgressSeekBar.setEnabled(false);
        mTimeTxt.setText(formatTime(0) + "/" + formatTime(0));
    }

    public void setCanPlay(boolean canPlay) {
        mCanPlay = canPlay;
    }

    /**
     * 竖屏显示全屏按钮，横屏显示退出全屏按钮
     */
    public void setControllerMode(PageType pageType) {
        mPageType = pageType;
        mFullScreenImg.setImageResource(pageType == PageType.PORTRAIT ? R.drawable.media_controller_full_screen : R.drawable.media_controller_exit_full_screen);
    }

    /**
     * 播放结束：进度满，时间停在结尾，显示播放按钮
     */
    public void playFinish(int duration) {
        mProgressSeekBar.setProgress(100);
        setPlayProgressTxt(duration, duration);
        setPlayState(PlayState.PAUSE);
    }

    private String formatTime(int ms) {
        // Integer division drops the milliseconds, and minutes are not wrapped into hours, so
        // 3725000 ms reads 62:05.
        int totalSeconds = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", totalSeconds / 60, totalSeconds % 60);
    }
}
