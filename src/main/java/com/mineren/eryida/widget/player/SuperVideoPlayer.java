/*
 * Plays an episode's video URL through an Android MediaPlayer drawn into a TextureView, with a
 * bottom MediaController overlay, loading and tip overlays, and swipe gestures for brightness and
 * volume when not in portrait. Playback starts through loadAndPlay, or through load followed by
 * the tv_go_on_start click; either path resets the player, sets the URL and prepares
 * asynchronously. onPrepared then starts playback, seeks, and starts a one-second Timer whose
 * ticks go through mHandler to refresh the time text and progress and to run the periodic sign
 * check. Controller visibility is driven by MSG_CONTROLLER messages and a delayed hide runnable on
 * the same handler. setVideoPlayCallback and setWindow must be called before playback events and
 * brightness gestures, and close releases the player.
 */
package com.mineren.eryida.widget.player;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mineren.eryida.R;
import com.mineren.eryida.model.Original.Episode;
import com.mineren.eryida.utils.AnimationImp;
import com.mineren.eryida.utils.DensityUtil;
import com.mineren.eryida.utils.NetworkUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Owns one MediaPlayer created in initView and shares it with the surface, info, completion and
 * gesture callbacks; view updates caused by Timer ticks are routed through mHandler rather than
 * made on the timer thread.
 */
public class SuperVideoPlayer extends RelativeLayout {
    /**
     * Message codes on mHandler: MSG_CONTROLLER carries a boxed boolean in obj that says whether
     * the request came from a control action, and MSG_UPDATE_PLAY_TIME is sent once per Timer
     * tick.
     */
    private final static int MSG_CONTROLLER = 10;
    private final static int MSG_UPDATE_PLAY_TIME = 11;
    /**
     * Both intervals are milliseconds: the controller hides 5000 ms after its latest show request,
     * and the Timer fires every 1000 ms.
     */
    private final static int TIME_DISMISS_CONTROLLER = 5 * 1000;
    private final static int TIME_UPDATE_PLAY_TIME = 1 * 1000;
    /**
     * Seconds between sign checks; onPrepared places the first check half of this (60 s) before
     * the end of a short video, and each check pushes the next one 120 s past the current
     * position.
     */
    private final static int ADD_SIGN_TIME = 120;

    private LinearLayout wifiTip, startTip;
    private TextView tvGuide;
    private TextView tvGoOn;
    private TextView tvGoOnStart;
    public PageType mPageType = PageType.PORTRAIT;

    /**
     * Set by load and loadAndPlay; play, the go-on click, setMediaControllerTime and
     * updateCanSlide read it.
     */
    private Episode mCurrentEpisode;
    private List<Episode> mAllVideoList;
    private Timer mUpdateTimer;
    private TimerTask mTimerTask;
    /**
     * Bound to the looper of the thread that builds the view, so ticks posted from the Timer
     * thread become view updates on that thread.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == MSG_UPDATE_PLAY_TIME) {
                updatePlayTime();
                updatePlayProgress();

            } else if (msg.what == MSG_CONTROLLER) {
                // The cast relies on controllerShowHideTimer being the only sender of
                // MSG_CONTROLLER, since it always puts a boolean in obj.
                boolean isFromClick = (boolean) msg.obj;
                showOrHideController(isFromClick);
            }
            return false;
        }
    });
    //屏幕
    private Window mWindow;
    //视频控制层
    private MediaController mMediaController;
    private SuperSurfaceView mSurfaceView;
    private View mProgressBarView;
    private View mVolumeBrightnessLayout;
    private ImageView mOperationBg;
    private ImageView mOperationPercent;
    private AudioManager mAudioManager; //用于控制音量
    private int mMaxVolume;
    /**
     * A value of -1 in mVolume and mBrightness means no baseline has been captured for the current
     * swipe; the first slide event reads the system value, later events add their offset to that
     * same baseline, and endGesture puts -1 back.
     */
    private int mVolume = -1;
    private float mBrightness = -1F;
    private FrameLayout framelayout;
    private GestureDetector mGestureDetector;
    //隐藏音量/亮度提示
    private Handler mDismissHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only message 0 is used; endGesture removes and re-sends it so the overlay hides 500
            // ms after the last gesture ends.
            mVolumeBrightnessLayout.setVisibility(View.GONE);
        }
    };
    private View.OnTouchListener mOnTouchVideoListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // Taps and scrolls are consumed by the detector; an ACTION_UP it does not consume ends
            // the volume or brightness gesture.
            if (mGestureDetector.onTouchEvent(motionEvent)) {
                return true;
            }
            final int action = motionEvent.getAction();
            if ((action & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                endGesture();
            }
            // Returning true in every case keeps this view receiving the rest of the touch stream.
            return true;
        }
    };
    //播放器控制接口
    private MediaController.MediaControlImpl mMediaControl = new MediaController.MediaControlImpl() {
        @Override
        public void onPlayTurn() {
            // The play/pause button toggles on the live player state rather than on a stored flag.
            if (mMediaPlayer.isPlaying()) {
                pausePlay();
            } else {
                goOnPlay();
            }
        }

        @Override
        public void onPageTurn(PageType currentPageType) {
            mVideoPlayCallback.onSwitchPageType();
        }

        @Override
        public void onProgressTurn(MediaController.ProgressState state, int progress) {
            // START and STOP of a drag only restart the 5 s hide delay; any other state is a move,
            // and the 0-100 progress is scaled to milliseconds, e.g. 25 on a 200000 ms video seeks
            // to 50000 ms.
            if (state.equals(MediaController.ProgressState.START)) {
                controllerShowHideTimer(true);
            } else if (state.equals(MediaController.ProgressState.STOP)) {
                controllerShowHideTimer(true);
            } else {
                int time = progress * mMediaPlayer.getDuration() / 100;
                mMediaPlayer.seekTo(time);
                updatePlayTime();
            }
        }

        @Override
        public void isUserSeekBar(boolean isUserSeek) {
            // While true, updatePlayTime skips its updates, so a tick does not overwrite the time
            // the user is dragging to.
            SuperVideoPlayer.this.isUserSeek = isUserSeek;
        }

        @Override
        public void onNextVideo(int index) {

        }
    };

    private Context mContext;
    /**
     * 和外接的回调业务
     */
    public interface VideoPlayCallbackImpl {

        void onPlayFinish(boolean isExpctionFinish);

        void onCheckSign();

        void onSwitchPageType();
        void onVideoError();

        /**
         * 显示或隐藏顶部栏
         */
        void onShowTopLayer(boolean show);
        void onPlayStart();

    }

    private MediaPlayer mMediaPlayer;
    private VideoPlayCallbackImpl mVideoPlayCallback;
    /**
     * seekTime is the start position in milliseconds, passed to seekTo once prepared; userSeeTime
     * counts seconds of progress and advances by at most one per tick.
     */
    public int seekTime;
    private boolean isExpctionFinnish;
    private boolean isUserSeek;
    public int userSeeTime;
    /**
     * Only signFlag 0 enables the periodic onCheckSign calls; the default -1 and any other value
     * disable them. signTime is the position, in seconds, of the next check.
     */
    private int signFlag = -1;
    private int signTime = 0;
    private String userid;
    private int meetType;
    private Animation controllerEnterAnim;  //底部进入动画
    private Animation controllerExitAnim;   //底部退出动画
    private TextureView mTextureView;
    private Surface mSurface;
    private TextureView.SurfaceTextureListener callback = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i1) {
            Log.i("Surface", "onSurfaceTextureAvailable");
            // Output only reaches the screen once this Surface is attached; it is kept so close,
            // or the next available texture, can release it.
            if (mSurface != null) mSurface.release();
            mSurface = new Surface(surfaceTexture);
            mMediaPlayer.setSurface(mSurface);
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {
            Log.i("Surface", "onSurfaceTextureSizeChanged");
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
            Log.i("Surface", "onSurfaceTextureDestroyed");
            // Playback is paused because its output surface is going away, so it can resume on
            // the next texture; returning true lets the TextureView release the SurfaceTexture.
            if (mMediaPlayer != null && mMediaPlayer.isPlaying())
                pausePlay();
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {         }
    };

    private MediaPlayer.OnInfoListener mOnInfoListener = new MediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
            // Buffering toggles the loading overlay; the first rendered frame clears the error
            // flag, tells the host playback started, shows the controller with its 5 s timer and
            // hides the overlay.
            switch (what) {
                //开始缓存，暂停播放
                case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                    showProgressView(true);
                    break;
                //缓存完成，继续播放
                case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                    isExpctionFinnish = false;
                    showProgressView(false);
                    break;
                case MediaPlayer.MEDIA_INFO_UNKNOWN:
                    Log.i("MediaPlayer", "MEDIA_INFO_UNKNOWN");
                    break;
                case MediaPlayer.MEDIA_INFO_VIDEO_TRACK_LAGGING:
                    Log.i("MediaPlayer", "MEDIA_INFO_VIDEO_TRACK_LAGGING");
                    break;
                case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                    isExpctionFinnish = false;
                    mVideoPlayCallback.onPlayStart();
                    controllerShowHideTimer(true);
                    showProgressView(false);
                    break;

            }
            return false;
        }
    };

    private MediaPlayer.OnPreparedListener mOnPreparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mediaPlayer) {
            // Starts as soon as async preparation ends, then setMediaControllerTime seeks and
            // starts the tick Timer. For videos up to 1500000 ms the first sign check is set 60 s
            // before the end, e.g. 600000 ms gives 600 - 60 = 540 s; longer videos keep the
            // current signTime.
            mMediaPlayer.start();
            setMediaControllerTime(seekTime);
            if(mMediaPlayer.getDuration()<=1500000){
                signTime = (int)Math.floor(mMediaPlayer.getDuration()/1000)-ADD_SIGN_TIME/2;
            }
        }
    };

    private MediaPlayer.OnBufferingUpdateListener mBufferingUpdateListener = new MediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
            // The value is the buffered percentage, 0 to 100, shown as the controller's secondary
            // progress.
            mMediaController.setSecondaryProgress(percent);

        }
    };

    private MediaPlayer.OnErrorListener mOnErrorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
            Log.i("IMediaPlayer", "OnErrorListener");
            // The flag is set and the host told before returning false; with false returned,
            // MediaPlayer calls the completion listener next, which sees the flag and skips the
            // finish callback. The switch only logs, keyed on the extra code.
            isExpctionFinnish = true;
            mVideoPlayCallback.onVideoError();
            switch (extra) {
                case MediaPlayer.MEDIA_ERROR_IO:
                    Log.e("MediaPlayer", "IO media error");
                    break;
                case MediaPlayer.MEDIA_ERROR_MALFORMED:
                    Log.e("MediaPlayer", "media error, malformed");
                    break;
                case MediaPlayer.MEDIA_ERROR_TIMED_OUT:
                    Log.e("MediaPlayer", "media timeout error");
                    break;

                case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:
                    Log.e("MediaPlayer", "unsupported media content");
                    break;
                default:
                    Log.e("MediaPlayer", "unknown playback error");
            }
            return false;
        }
    };

    private MediaPlayer.OnCompletionListener mOnCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            // Without a network connection, completion is treated as an interruption: playback is
            // paused and the wifi tip shown instead of finishing.
            if(!NetworkUtils.isNetworkAvailable(mContext)){//无网络
                mMediaController.setPlayState(MediaController.PlayState.PAUSE);
                if(mp!=null){
                    mMediaPlayer.pause();
                }
                showWifiTip();
            }else{//有网
                Log.i("IMediaPlayer", "OnCompletionListener");
                // On a real end the Timer and all pending handler work are dropped, then the
                // controller is shown, set to paused at the full duration, and the host is told
                // playback finished.
                if (!isExpctionFinnish) {
                    destroyTimer();
                    controllerShowHideTimer(true);
                    mMediaController.setPlayState(MediaController.PlayState.PAUSE);
                    mMediaController.playFinish(mMediaPlayer.getDuration());
                    mVideoPlayCallback.onPlayFinish(isExpctionFinnish);
                }

            }


        }
    };

    public SuperVideoPlayer(Context context) {
        super(context);
        initView(context);
    }

    public SuperVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SuperVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * All three constructors route here, and the inflated layout must supply every id looked up
     * below; createPlayer runs after mTextureView is found because it installs listeners on it.
     */
    private void initView(Context context) {
        mContext = context;
        View.inflate(context, R.layout.super_vodeo_player_layout, this);
        mTextureView = findViewById(R.id.texture_view);
        mMediaController = findViewById(R.id.controller);
        mProgressBarView = findViewById(R.id.progressbar);
        wifiTip = findViewById(R.id.tip);
        startTip = findViewById(R.id.tip_start);
        framelayout = findViewById(R.id.fl_all);
        tvGuide = findViewById(R.id.tv_guide);
        tvGoOn = findViewById(R.id.tv_go_on);
        tvGoOnStart = findViewById(R.id.tv_go_on_start);
        mMediaPlayer = createPlayer();

        mVolumeBrightnessLayout = findViewById(R.id.operation_volume_brightness);
        mOperationBg = findViewById(R.id.operation_bg);
        mOperationPercent = findViewById(R.id.operation_percent);

        mMediaController.setMediaControl(mMediaControl);
        mProgressBarView.setOnClickListener(mOnClickListener);
        tvGoOn.setOnClickListener(mOnClickListener);
        tvGoOnStart.setOnClickListener(mOnClickListener);

        //手势监听
        mGestureDetector = new GestureDetector(mContext, new MyGestureListener());
        //音量获取管理
        mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        // The stream maximum is the upper bound that onVolumeSlide clamps to and divides by.
        mMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        controllerExitAnim = AnimationUtils.loadAnimation(mContext, R.anim.anim_exit_from_bottom);
        controllerEnterAnim = AnimationUtils.loadAnimation(mContext, R.anim.anim_enter_from_bottom);
        mAllVideoList = new ArrayList<>();
    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // tv_go_on resumes only when paused with an episode set, and otherwise shows the guide
            // text; tv_go_on_start prepares the episode stored by load. Other ids, such as the
            // progress bar, fall through with no action.
            switch (view.getId()) {
                case R.id.tv_go_on:
                    if (!mMediaPlayer.isPlaying() && mCurrentEpisode != null) {
                        goOnPlay();
                    } else {
                        showTvGuide();
                    }
                    break;
                case R.id.tv_go_on_start:
                    play();
                    break;
            }
        }
    };
    /**
     * 手势结束隐藏对话框
     */
    private void endGesture() {
        // Clearing the baselines makes the next swipe read the current volume or brightness again
        // instead of reusing this gesture's start value.
        mVolume = -1;
        mBrightness = -1f;
        mDismissHandler.removeMessages(0);
        mDismissHandler.sendEmptyMessageDelayed(0, 500);
    }

    /**
     * 滑动改变声音大小
     *
     * @param percent
     */
    private void onVolumeSlide(float percent) {
        // The volume baseline is read once per gesture and the overlay shown with the volume icon.
        if (mVolume == -1) {
            mVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (mVolume < 0) {
                mVolume = 0;
            }
            // 显示
            mOperationBg.setImageResource(R.drawable.video_volumn_bg);
            mVolumeBrightnessLayout.setVisibility(View.VISIBLE);
        }
        // percent is the fraction of screen height swiped upward; e.g. max 15, baseline 7 and
        // percent 0.2 give 3 + 7 = 10, clamped to 0..15, and the bar becomes 10/15 of
        // operation_full's width.
        int index = (int) (percent * mMaxVolume) + mVolume;
        if (index > mMaxVolume) {
            index = mMaxVolume;
        } else if (index < 0) {
            index = 0;
        }
        // 变更声音
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);
        // 变更进度条
        ViewGroup.LayoutParams lp = mOperationPercent.getLayoutParams();
        lp.width = findViewById(R.id.operation_full).getLayoutParams().width * index / mMaxVolume;
        mOperationPercent.setLayoutParams(lp);
    }

    /**
     * 滑动改变亮度
     *
     * @param percent
     */
    private void onBrightnessSlide(float percent) {
        if (mBrightness < 0) {
            // mWindow must have been set through setWindow first; a negative screenBrightness
            // means the window follows the system setting, so any value at or below 0 starts from
            // 0.5.
            mBrightness = mWindow.getAttributes().screenBrightness;
            if (mBrightness <= 0.00f) {
                mBrightness = 0.50f;
            }
            if (mBrightness < 0.01f) {
                mBrightness = 0.01f;
            }
            // 显示
            mOperationBg.setImageResource(R.drawable.video_brightness_bg);
            mVolumeBrightnessLayout.setVisibility(View.VISIBLE);
        }
        WindowManager.LayoutParams lpa = mWindow.getAttributes();
        // Brightness is the baseline plus the offset, clamped to 0.01..1.0, e.g. 0.5 + 0.3 = 0.8;
        // the bar width is that fraction of operation_full's width.
        lpa.screenBrightness = mBrightness + percent;
        if (lpa.screenBrightness > 1.0f) {
            lpa.screenBrightness = 1.0f;
        } else if (lpa.screenBrightness < 0.01f) {
            lpa.screenBrightness = 0.01f;
        }
        mWindow.setAttributes(lpa);

        ViewGroup.LayoutParams lp = mOperationPercent.getLayoutParams();
        lp.width = (int) (findViewById(R.id.operation_full).getLayoutParams().width * lpa.screenBrightness);
        mOperationPercent.setLayoutParams(lp);
    }


    /**
     * A tap sends false to showOrHideController, so a visible controller hides at once and a
     * hidden one appears.
     */
    private class MyGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            controllerShowHideTimer(false);
            return super.onSingleTapUp(e);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Swipe adjustments only work outside portrait. The offset runs from the gesture's
            // first down point to the current point, upward being positive, as a fraction of
            // screen height; the down point's x picks the left or right half.
            if (mPageType == PageType.PORTRAIT) {
                return false;
            }
            Log.i("onScroll", "distanceX:" + distanceX + "--distanceY" + distanceY);
            float mOldX = e1.getX();
            float mOldY = e1.getY();
            int y = (int) e2.getY();
            float windowWidth = DensityUtil.getWidthInPx(mContext);
            float windowHeight = DensityUtil.getHeightInPx(mContext);
            Log.i("onScroll", "mOldX:" + mOldX + "--windowWidth:" + windowWidth + "--windowWidth / 2.0:" + windowWidth / 2.0);
            if (mOldX < windowWidth / 2.0) {//左侧：亮度
                onBrightnessSlide((mOldY - y) / windowHeight);
            } else {//右侧：音量
                onVolumeSlide((mOldY - y) / windowHeight);
            }
            return super.onScroll(e1, e2, distanceX, distanceY);
        }
    }

    public void setVideoPlayCallback(VideoPlayCallbackImpl videoPlayCallback) {
        mVideoPlayCallback = videoPlayCallback;
    }

    /**
     * mPageType gates the swipe gestures, and the controller receives the same mode for its own
     * layout.
     */
    public void setPageType(PageType mPageType) {
        this.mPageType = mPageType;
        mMediaController.setControllerMode(mPageType);
    }

    /**
     * Keeps the window for brightness changes and keeps the screen on while it is attached.
     */
    public void setWindow(Window window) {
        mWindow = window;
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Does nothing when already paused or closed, which is why showWifiTip can call it
     * unconditionally.
     */
    public void pausePlay() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            pauseTimer();
            mMediaController.setPlayState(MediaController.PlayState.PAUSE);
            controllerShowHideTimer(true);
        }
    }

    /**
     * Clears every overlay before resuming and restarts the tick Timer from scratch.
     */
    public void goOnPlay() {
        if (mMediaPlayer != null) {
            hideAll();
            mMediaPlayer.start();
            startTimer();
            mMediaController.setPlayState(MediaController.PlayState.PLAY);
            controllerShowHideTimer(true);
        }
    }

    /**
     * Order matters: the Timer and pending messages go first, so no tick reaches the released
     * player. Afterwards mMediaPlayer is null, and the null checks in pausePlay, goOnPlay,
     * getPlayerTimer and updatePlayTime make them return early.
     */
    public void close() {
        if (mMediaPlayer != null) {
            destroyTimer();
            if (mSurface != null) mSurface.release();
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    /**
     * Returns the current position in whole seconds, e.g. 125800 ms gives 125, and 0 after close.
     */
    public int getPlayerTimer() {
        if (mMediaPlayer == null) {
            return 0;
        }
       int duration =  mMediaPlayer.getDuration();
        int time = mMediaPlayer.getCurrentPosition();
        return  (int)Math.floor(time/1000);
    }

    public void loadAndPlay(Episode video, int seekTime) {
        // An episode with an empty video URL is ignored, and the current playback is left
        // untouched.
        if (TextUtils.isEmpty(video.getCourseBasicVideo())) return;
        setPlayVideo(video, seekTime);
    }

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Hides the controller with the exit animation and sets it GONE only when the
            // animation ends; the host is told to hide its top bar at the same time.
            controllerExitAnim.setAnimationListener(new AnimationImp() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    super.onAnimationEnd(animation);
                    mMediaController.setVisibility(View.GONE);
                }
            });
            mVideoPlayCallback.onShowTopLayer(false);
            mMediaController.startAnimation(controllerExitAnim);
        }
    };


    /**
     * reset returns the player to the idle state that setDataSource requires. Old progress, the
     * Timer and pending messages are cleared, the loading overlay shows only when starting from
     * the beginning, and prepareAsync hands off to onPrepared. An IOException is only printed,
     * which leaves the player unprepared.
     */
    private void setPlayVideo(Episode video, int seekTime) {
        try {
            userSeeTime = 0;
            this.seekTime = seekTime;
            this.mCurrentEpisode = video;
            if (mCurrentEpisode != null) {
                mMediaPlayer.reset();
                String url = mCurrentEpisode.getCourseBasicVideo().trim();
                mMediaController.releaseProgress();
                destroyTimer();
                showProgressView(seekTime <= 0);
                setSignFlag(mCurrentEpisode.getIsAttSussce());
                mMediaController.setCanPlay(true);
                mMediaPlayer.setDataSource(url);
                mMediaPlayer.prepareAsync();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //不自动播放
    public void load(Episode video, int seekTime) {
        if (TextUtils.isEmpty(video.getCourseBasicVideo())) return;
        setPlayVideoAndNotPlay(video, seekTime);
    }

    /**
     * Stores the episode and start position and resets the player without a data source, so
     * nothing plays until play runs from the tv_go_on_start click.
     */
    private void setPlayVideoAndNotPlay(Episode video, int seekTime) {
        userSeeTime = 0;
        this.seekTime = seekTime;
        this.mCurrentEpisode = video;
        if (mCurrentEpisode != null) {
            mMediaPlayer.reset();
            mMediaController.releaseProgress();
            destroyTimer();
        }
    }


    /**
     * Uses the same preparation steps as setPlayVideo but without reset, so it expects the idle
     * player left by load.
     */
    private void play(){
        try {
            if (mCurrentEpisode != null) {
                String url = mCurrentEpisode.getCourseBasicVideo().trim();
                showProgressView(seekTime <= 0);
                setSignFlag(mCurrentEpisode.getIsAttSussce());
                mMediaController.setCanPlay(true);
                mMediaPlayer.setDataSource(url);
                mMediaPlayer.prepareAsync();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from onPrepared; it seeks only for positive times and passes the controller
     * getIsAttSussce when getIsAtt is 1, otherwise 1.
     */
    private void setMediaControllerTime(int time) {
        if (mMediaPlayer != null) {
            startTimer();
            controllerShowHideTimer(true);
            if (time > 0) {
                mMediaPlayer.seekTo(time);
            }
            mMediaController.setPlayState(MediaController.PlayState.PLAY);
            mMediaController.setmProgressSeekBarAndTimeTxt(mCurrentEpisode.getIsAtt() == 1 ? mCurrentEpisode.getIsAttSussce() : 1);
        }
    }

    /**
     * Creates the single player instance and wires all its listeners; the output surface is
     * attached later, when the TextureView reports its texture available.
     */
    private MediaPlayer createPlayer() {
        MediaPlayer mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(mOnPreparedListener);
        mediaPlayer.setOnInfoListener(mOnInfoListener);
        mediaPlayer.setOnCompletionListener(mOnCompletionListener);
        mediaPlayer.setOnBufferingUpdateListener(mBufferingUpdateListener);
        mediaPlayer.setOnErrorListener(mOnErrorListener);
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setScreenOnWhilePlaying(true);
        mTextureView.setSurfaceTextureListener(callback);
        mTextureView.setOnTouchListener(mOnTouchVideoListener);
        return mediaPlayer;
    }

    /**
     * Runs on every tick. While the user drags the seek bar, the time text, userSeeTime and the
     * sign check are all left unchanged.
     */
    private void updatePlayTime() {
        if(mMediaPlayer == null){
            return;
        }
        int duration = mMediaPlayer.getDuration();
        int time = mMediaPlayer.getCurrentPosition();
        if (isUserSeek) {
            return;
        }
        int currentSecond = time / 1000;
        // userSeeTime follows the position by at most one second per tick; e.g. at 10 with the
        // position at 12 s it becomes 11, so a forward seek does not jump it ahead.
        if (currentSecond >= userSeeTime) {
            userSeeTime = userSeeTime +1;
        }
        mMediaController.setPlayProgressTxt(time, duration);

        if (signFlag == 0) {
            int second = (int) Math.floor(time / 1000);
            Log.d("playtime", "" + second);
            Log.i("TAG", "updatePlayTime: "+signTime);

            // With signFlag 0, reaching signTime triggers onCheckSign and schedules the next check
            // 120 s later, e.g. a check at 540 s sets the next at 660 s.
            if (second >= signTime) {
                signTime = second + ADD_SIGN_TIME;
                mVideoPlayCallback.onCheckSign();
            }
        }


    }

    public void setSignFlag(int signFlag) {
        this.signFlag = signFlag;
    }

    private void updatePlayProgress() {
        int duration = mMediaPlayer.getDuration();
        int time = mMediaPlayer.getCurrentPosition();
        // Computes progress in percent, e.g. 45000 of 180000 ms gives 25, and skips it while the
        // duration is not yet known.
        if (duration > 0) {
            int progress = time * 100 / duration;
            mMediaController.setProgressBar(progress);
        }
    }

    public void updateCanSlide() {
        // Re-sends the value that setMediaControllerTime sends to the controller; mCurrentEpisode
        // must already be set.
        mMediaController.setmProgressSeekBarAndTimeTxt(mCurrentEpisode.getIsAtt() == 1 ? mCurrentEpisode.getIsAttSussce() : 1);
    }

    private void showProgressView(Boolean isShow) {

        if (isShow) {
            // True shows only the loading bar; false hides the whole overlay, including any tip.
            shwoLoading();
        } else {
            hideAll();
        }
    }


    //控制器显示或隐藏
    private void controllerShowHideTimer(boolean isFromClick) {
        // Removing a pending MSG_CONTROLLER before sending keeps only the latest show or hide
        // request.
        Message msg = Message.obtain();
        msg.what = MSG_CONTROLLER;
        msg.obj = isFromClick;
        mHandler.removeMessages(MSG_CONTROLLER);
        mHandler.sendMessage(msg);
    }

    //控制器定时退出
    private void showOrHideController(boolean isFromClick) {
        // Every call first cancels the pending hide runnable, so only one dismissal is ever
        // scheduled. When visible, a control action restarts the 5 s delay and a tap hides it at
        // once; when hidden, it is shown with the enter animation and set to hide in 5 s.
        mHandler.removeCallbacks(runnable);
        if (mMediaController.getVisibility() == View.VISIBLE) {
            if (isFromClick) {
                //如果已经显示，再次收到信号 5秒之后退出
                mHandler.postDelayed(runnable, TIME_DISMISS_CONTROLLER);
            } else {//否则 消失
                mHandler.postDelayed(runnable, 0);
            }
        } else {
            mVideoPlayCallback.onShowTopLayer(true);
            mMediaController.setVisibility(View.VISIBLE);
            mMediaController.startAnimation(controllerEnterAnim);
            mHandler.postDelayed(runnable, TIME_DISMISS_CONTROLLER);
        }
    }

    private void pauseTimer() {
        // Both the Timer and its task are dropped and recreated by startTimer, because a cancelled
        // TimerTask cannot be scheduled again.
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        if (mUpdateTimer != null) {
            mUpdateTimer.cancel();
            mUpdateTimer = null;
        }
    }

    private void startTimer() {
        // Calling pauseTimer first ensures at most one Timer ticks; the first tick fires at once
        // and then every 1000 ms, each posting MSG_UPDATE_PLAY_TIME to mHandler.
        pauseTimer();
        if (mUpdateTimer == null) {
            mUpdateTimer = new Timer();
        }
        if (mTimerTask == null) {
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(MSG_UPDATE_PLAY_TIME);
                }
            };
        }
        if (mUpdateTimer != null) {
            mUpdateTimer.schedule(mTimerTask, 0, TIME_UPDATE_PLAY_TIME);
        }
    }

    // 销毁定时器
    private void destroyTimer() {
        // Unlike pauseTimer, this also drops every pending handler message and the controller hide
        // runnable, and resets userSeeTime.
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        if (mUpdateTimer != null) {
            mUpdateTimer.cancel();
            mUpdateTimer = null;
        }
        if (mHandler != null) {
            mHandler.removeMessages(MSG_CONTROLLER);
            mHandler.removeCallbacksAndMessages(null);
        }
        userSeeTime = 0;
    }
    public void showStartTip() {
        // framelayout holds the start tip, wifi tip, guide text and loading bar; each show method
        // makes the container and one child visible and hides the others.
        framelayout.setVisibility(View.VISIBLE);
        startTip.setVisibility(View.VISIBLE);
        wifiTip.setVisibility(View.GONE);
        tvGuide.setVisibility(View.GONE);
        mProgressBarView.setVisibility(View.GONE);
    }
    public void showWifiTip() {
        framelayout.setVisibility(View.VISIBLE);
        wifiTip.setVisibility(View.VISIBLE);
        startTip.setVisibility(View.GONE);
        tvGuide.setVisibility(View.GONE);
        mProgressBarView.setVisibility(View.GONE);
        // Also pauses playback if it is running.
        pausePlay();
    }

    public void showTvGuide() {
        framelayout.setVisibility(View.VISIBLE);
        tvGuide.setVisibility(View.VISIBLE);
        startTip.setVisibility(View.GONE);
        wifiTip.setVisibility(View.GONE);
        mProgressBarView.setVisibility(View.GONE);
    }

    public void shwoLoading() {
        framelayout.setVisibility(View.VISIBLE);
        mProgressBarView.setVisibility(View.VISIBLE);
        startTip.setVisibility(View.GONE);
        wifiTip.setVisibility(View.GONE);
        tvGuide.setVisibility(View.GONE);
    }

    public void hideAll() {
        // Hides the container too, while the single hide methods below leave the container
        // visible.
        framelayout.setVisibility(View.GONE);
        startTip.setVisibility(View.GONE);
        wifiTip.setVisibility(View.GONE);
        tvGuide.setVisibility(View.GONE);
        mProgressBarView.setVisibility(View.GONE);
    }

    public void hideWifiTip() {
        wifiTip.setVisibility(View.GONE);
    }

    public void hideTvGuide() {
        tvGuide.setVisibility(View.GONE);
    }

    public void hideLoading() {
        mProgressBarView.setVisibility(View.GONE);
    }

    public boolean isPlaying() {
        return mMediaPlayer.isPlaying();
    }


    public void setSignTime(int signTime) {
        // Takes minutes and stores seconds, e.g. 3 becomes 180, and puts the minute count into the
        // guide text through the select_play format string.
        this.signTime = signTime * 60;
        tvGuide.setText(String.format(mContext.getString(R.string.select_play),String.valueOf(signTime)));
    }


}
