/*
 * Runs a course video screen. It fetches the course's episodes and exam-prep episodes, splits the
 * episodes into numbered 20-item sections with a button row, and loads the tapped item into the
 * SuperVideoPlayer. Whether a tapped item only loads or also starts playing depends on
 * mConnectType, which is set once from NetworkUtils and then updated by a bound MyService through
 * a Handler. Starting a regular episode asks the server for the saved play point and creates a
 * playing record; once that record succeeds, a Timer posts the current play point every 30
 * seconds. Attendance sign-in, the exit prompt and portrait/landscape layout all work from the
 * same episodeSign and position fields.
 */
package com.mineren.eryida.ui.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mineren.eryida.R;
import com.mineren.eryida.base.Api;
import com.mineren.eryida.base.client.AppClient;
import com.mineren.eryida.listener.OnItemClickListener;
import com.mineren.eryida.model.AttendancePointModel;
import com.mineren.eryida.model.BaseResult;
import com.mineren.eryida.model.JsonCoursePlay;
import com.mineren.eryida.model.Original.CoursePlay;
import com.mineren.eryida.model.Original.Episode;
import com.mineren.eryida.model.event.CourseEvent;
import com.mineren.eryida.prefs.PreferencesFactory;
import com.mineren.eryida.prefs.UserPreferences;
import com.mineren.eryida.service.MyService;
import com.mineren.eryida.ui.adapter.EpisodeAdapter;
import com.mineren.eryida.ui.adapter.EpisodePrepAdapter;
import com.mineren.eryida.utils.AnimationImp;
import com.mineren.eryida.utils.DensityUtil;
import com.mineren.eryida.utils.LoginHelper;
import com.mineren.eryida.utils.NetworkUtils;
import com.mineren.eryida.utils.SystemUtil;
import com.mineren.eryida.utils.ToastUtil;
import com.mineren.eryida.widget.CourseItemDecoration;
import com.mineren.eryida.widget.LoadingLayout;
import com.mineren.eryida.widget.ProgressWheel;
import com.mineren.eryida.widget.player.MediaTopLayer;
import com.mineren.eryida.widget.player.PageType;
import com.mineren.eryida.widget.player.SuperVideoPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoPlayActivity extends BaseToolBarActivity implements OnItemClickListener, SuperVideoPlayer.VideoPlayCallbackImpl, EpisodePrepAdapter.OnItemClickListener {
    /**
     * Log tag, also used by the service connection and bind() to trace binding and network-change
     * callbacks.
     */
    private static final String TAG = "VideoPlayActivity";

    //选集列表每行显示的列数
    public static final int SPAN_COUNT = 5;

    /**
     * 播放器
     */
    @BindView(R.id.video_player)
    SuperVideoPlayer mPlayer;
    /**
     * 课程名称
     */
    @BindView(R.id.tv_course_name)
    TextView mTvTitle;
    /**
     * 加载状态布局
     */
    @BindView(R.id.loading_layout)
    LoadingLayout mLoadingLayout;
    /**
     * 课程集数列表
     */
    @BindView(R.id.rv_course)
    RecyclerView mRv;
    /**
     * 选集
     */
    @BindView(R.id.ll_select_episode)
    LinearLayout mLlSelect;
    /**
     * 用户信息
     */
    private UserPreferences user;
    /**
     * 当前课程标题
     */
    private String mTitle;
    /**
     * 视频全屏上方加载的layer
     */
    @BindView(R.id.media_top_layer)
    MediaTopLayer mMediaTopLayer;
    /**
     * 隐藏的线性布局，全屏的时候不显示
     */
    @BindView(R.id.hide_layout)
    LinearLayout mLayout;
    /**
     * Container frame around the player view; bound here but not otherwise used in this class.
     */
    @BindView(R.id.frame_video)
    FrameLayout mFlVideo;
    /**
     * 当前课程全部集数
     */
    private List<Episode> episodes;
    /**
     * 考前辅导课程
     */
    private List<Episode> prepEpisodes;

    /**
     * 当前选择的列表
     */
    private List<Episode> currentEpisodes;
    /**
     * Adapter for the sectioned episode grid; it reports taps to onItemClick with a position
     * relative to the visible section.
     */
    private EpisodeAdapter mAdapter;
    /**
     * 考前辅导列表
     */
    @BindView(R.id.rv_prep)
    RecyclerView mRvPrep;
    /**
     * Adapter for the exam-prep grid; it reports taps to onPrepItemClick with a position that
     * indexes prepEpisodes directly.
     */
    private EpisodePrepAdapter mAdapterPrep;
    /**
     * 集数全部分段显示
     */
    private int sectionQuantity;
    /**
     * Section buttons in the order they were added, with the exam-prep button (tag 1000) last if
     * present; setSelect walks this list to move the highlight.
     */
    private List<TextView> mViews;
    /**
     * 学时
     */
    @BindView(R.id.tv_count)
    TextView mTvCount;
    /**
     * 签到时间
     */
    private int mSignTime;

    /**
     * Kept so onDestroy can cancel an in-flight course request and stop its callback from touching
     * released views.
     */
    private Call<JsonCoursePlay> coursePlayCall;
    /**
     * Latest sign-in request from showSignDialog, also cancelled in onDestroy.
     */
    private Call<BaseResult> attendanceCall;

    /**
     * Client built from AppClient.retrofit(); used for loading the course and for sign-in.
     */
    private Api api;

    /**
     * Client built from AppClient.retrofit_v2(); used for play-point lookup, playing records and
     * periodic play-point saves.
     */
    private Api api_v2;

    /**
     * 当前大的分段位置
     */
    private int mCurrentSection;

    /**
     * Completed and total study hours from the launching intent; the completed count is raised by
     * one on each successful sign-in and shown in mTvCount.
     */
    private int mStudyHourComplete;
    private int mStudyHourTotal;

    /**
     * Both ids come from intent extras and are sent with every course, play-point and record
     * request, so a missing extra reaches the server as null.
     */
    private String mCourseBasicID;
    private String mTranscriptID;

    /**
     * Sign state handed to the player: -1 before anything has played, 1 when the item needs no
     * attendance or sign-in succeeded, otherwise the episode's getIsAttSussce value.
     * showExitDialog prompts only when it is 0.
     */
    private int episodeSign = -1;

    /**
     * Absolute index into episodes of the episode now playing, or -1 while nothing is playing or
     * an exam-prep item is playing; the save timer skips its upload on -1.
     */
    private int mLastPlayPosition = -1;
    /**
     * Index into prepEpisodes of the exam-prep item now playing, or -1; each click handler resets
     * the other list's marker so only one item shows as playing.
     */
    private int mLastPrepPosition = -1;

    /**
     * Builds the views, requests the course data, then binds MyService for network-type changes.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The immersive-sticky and hide-navigation flags are set before the content view, so the
        // system navigation bar is hidden while the video page is open.
        super.onCreate(savedInstanceState);
        // 隐藏导航栏
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        setContentView(R.layout.activity_video_play);
        // Bind before initView, because initView dereferences the injected views right away.
        ButterKnife.bind(this);
        initView();
        bind();

    }

    /**
     * Every call shows the loading state first; the retry listener re-runs getData, so a failed
     * load can be tried again without recreating the activity.
     */
    private void initView() {
        // 显示加载框
        mLoadingLayout.showLoading();
        mLoadingLayout.setOnRetryClickListener(v -> getData());
        // 当前播放课程
        mTitle = getIntent().getStringExtra("courseName");
        mTvTitle.setText(mTitle);
        // 学时情况
        mStudyHourComplete = getIntent().getIntExtra("courseStudyHourComplete", 0);
        mStudyHourTotal = getIntent().getIntExtra("courseStudyHourTotal", 0);
        // The format string receives the completed hours first, then the total; with the default
        // extras this shows 0 and 0.
        mTvCount.setText(String.format(getString(R.string.title_study_hour), String.valueOf(mStudyHourComplete), String.valueOf(mStudyHourTotal)));
        // 签到时间
        mSignTime = getIntent().getIntExtra("signTime", 0);
        // 获取CourseBasicId&TranscriptId
        mCourseBasicID = getIntent().getStringExtra("coursebasicid");
        mTranscriptID = getIntent().getStringExtra("transcriptid");
        // 注册播放回调
        mPlayer.setVideoPlayCallback(this);
        // 设置window
        mPlayer.setWindow(getWindow());
        // 传递签到时间
        mPlayer.setSignTime(mSignTime);
        // 媒体层上层类通信
        mMediaTopLayer.setMediaTopLayerImp(mMediaTopLayerImp);
        // 重置大小
        initPlayerLayoutParams(Configuration.ORIENTATION_PORTRAIT);
        // The clients and user preferences must exist before getData on the next lines, because
        // getData reads the account and student ids from user.
        api = AppClient.retrofit().create(Api.class);
        api_v2 = AppClient.retrofit_v2().create(Api.class);
        user = PreferencesFactory.getUserPref();
        mViews = new ArrayList<>();
        getData();
    }

    /**
     * 初始化视频课数据
     */
    private void initData() {
        // Runs only after getData has stored a non-empty episode list. The section count is the
        // episode count divided by 20, rounded up: for example 45 episodes gives 45 % 20 = 5, so
        // 45 / 20 + 1 = 3 sections, while 40 episodes gives exactly 2.
        int totals = episodes.size();
        int quantity = totals % 20;
        if (quantity == 0) {
            sectionQuantity = totals / 20;
        } else {
            sectionQuantity = totals / 20 + 1;
        }
        /**
         * 课程列表初始化
         */
        mAdapter = new EpisodeAdapter(this);
        mAdapter.setOnItemClickListener(this);
        // currentEpisodes has not been created yet on the first call here; getCurrentEpisode(0)
        // below fills the new list and hands it to the adapter again.
        mAdapter.setDatas(currentEpisodes);
        mRv.setLayoutManager(new GridLayoutManager(this, SPAN_COUNT, LinearLayoutManager.VERTICAL, false));
        mRv.addItemDecoration(new CourseItemDecoration());
        mRv.setAdapter(mAdapter);

        /**
         * 考前辅导列表初始化
         */
        mAdapterPrep = new EpisodePrepAdapter(this);
        mAdapterPrep.setOnItemClickListener(this);
        mRvPrep.setLayoutManager(new GridLayoutManager(this, SPAN_COUNT, LinearLayoutManager.VERTICAL, false));
        mRvPrep.addItemDecoration(new CourseItemDecoration());
        mRvPrep.setAdapter(mAdapterPrep);
        // The section buttons depend on sectionQuantity, so they must be added after it is
        // computed.
        addSelectEpisode();

        // 当前大节下的数据
        currentEpisodes = new ArrayList<>();
        // Section 0 is loaded by default to match the first button, which addSelectEpisode
        // highlights.
        getCurrentEpisode(0);

        // 获取连接状态
        mConnectType = NetworkUtils.connectedType(this);
    }

    /**
     * 根据小节位置获取该小节下的所有课程
     *
     * @param selectQuantity
     */
    private void getCurrentEpisode(int selectQuantity) {
        // Indexes outside 0..sectionQuantity-1 are ignored and the shown list is left as it was.
        // Each section covers the episodes from selectQuantity*20 onward.
        if (selectQuantity <= sectionQuantity - 1 && selectQuantity >= 0) {
            currentEpisodes.clear();
            // Only the last section can be short, so it runs to the end of the list: with 45
            // episodes, section 2 takes indexes 40 to 44 (5 items).
            if (selectQuantity == sectionQuantity - 1) {
                for (int i = selectQuantity * 20; i < episodes.size(); i++) {
                    currentEpisodes.add(episodes.get(i));
                }
                mAdapter.setDatas(currentEpisodes);
            } else {
                // Full sections always hold exactly 20 items, for example indexes 20 to 39 for
                // section 1.
                for (int i = selectQuantity * 20; i < (selectQuantity + 1) * 20; i++) {
                    currentEpisodes.add(episodes.get(i));
                }
                mAdapter.setDatas(currentEpisodes);
            }
        }
    }

    /**
     * 获取考前辅导课程列表
     */
    private void getPrepEpisode() {
        // Fills the shared currentEpisodes list with every exam-prep item and hands it to the prep
        // adapter; the regular grid is hidden whenever this runs.
        currentEpisodes.clear();
        for (Episode e : prepEpisodes) {
            currentEpisodes.add(e);
        }
        mAdapterPrep.setDatas(currentEpisodes);
    }

    /**
     * 动态添加选集按钮
     */
    private void addSelectEpisode() {
        // Adds one button per section, labelled with 1-based episode ranges: 45 episodes gives
        // 1-20, 21-40 and 41-45. When the last section holds a single episode, for example 41
        // episodes, its label is just 41.
        for (int i = 0; i < sectionQuantity; i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_select_episode, null);
            TextView tv = view.findViewById(R.id.tv_select);
            String text;
            if (i == sectionQuantity - 1) {
                if (((i * 20 + 1)) == episodes.size()) {
                    text = String.valueOf(episodes.size());
                } else {
                    text = (i * 20 + 1) + "-" + episodes.size();
                }
            } else {
                text = (i * 20 + 1) + "-" + ((i + 1) * 20);
            }
            tv.setText(text);
            // The tag is the section index, which setSelect compares to decide which button to
            // highlight.
            tv.setTag(i);
            // A final copy of i so the click listener can capture this button's section index.
            int finalI = i;
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A section click highlights this button, shows the episode grid in place of
                    // the prep grid, and records mCurrentSection. onItemClick uses mCurrentSection
                    // to turn a grid position into an absolute episode index.
                    setSelect(mViews, tv);
                    if (mRvPrep.getVisibility() == View.VISIBLE) {
                        mRvPrep.setVisibility(View.GONE);
                    }
                    mRv.setVisibility(View.VISIBLE);
                    mCurrentSection = finalI;
                    getCurrentEpisode(finalI);
                }
            });
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Adds 12 dp of horizontal margin on each side of every button.
            layoutParams.setMargins(DensityUtil.dip2px(this, 12), 0, DensityUtil.dip2px(this, 12), 0);
            view.setLayoutParams(layoutParams);
            mLlSelect.addView(view);
            mViews.add(tv);
            // Runs on every pass, but always reselects the first button, so section 0 starts
            // highlighted.
            if (mViews.size() > 0) {
                mViews.get(0).setSelected(true);
            }
        }

        /**
         * 最后添加一个考前辅导
         */
        if (prepEpisodes != null && prepEpisodes.size() > 0) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_select_episode, null);
            TextView tv = view.findViewById(R.id.tv_select);
            tv.setText("考前辅导");
            tv.setTag(1000);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelect(mViews, tv);
                    if (mRv.getVisibility() == View.VISIBLE) {
                        mRv.setVisibility(View.GONE);
                    }
                    mRvPrep.setVisibility(View.VISIBLE);
                    getPrepEpisode();
                }
            });
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(DensityUtil.dip2px(this, 12), 0, DensityUtil.dip2px(this, 12), 0);
            view.setLayoutParams(layoutParams);
            mLlSelect.addView(view);
            mViews.add(tv);
        }
    }

    /**
     * 选择位置设置
     *
     * @param list
     * @param tv
     */
    public void setSelect(List<TextView> list, TextView tv) {
        // Compares tags by value: the clicked button is selected and every other button in the
        // list is deselected. Tags must be Integers, or the casts throw.
        for (TextView tv2 : list) {
            if ((int) tv.getTag() == (int) tv2.getTag()) {
                tv.setSelected(true);
            } else {
                tv2.setSelected(false);
            }
        }
    }

    /**
     * Launches this screen. The extra keys written here must match the keys initView reads;
     * signTime is the sign-in time shown in the exit dialog and passed to the player.
     */
    public static void enter(Context context, String courseBasicID, int studyHourTotal, int studyHourComplete, String courseName, int signTime, String transcriptID) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("coursebasicid", courseBasicID);
        intent.putExtra("courseStudyHourTotal", studyHourTotal);
        intent.putExtra("courseStudyHourComplete", studyHourComplete);
        intent.putExtra("courseName", courseName);
        intent.putExtra("signTime", signTime);
        intent.putExtra("transcriptid", transcriptID);
        context.startActivity(intent);
    }

    /**
     * Converts the grid position to an absolute index. For example, section 1, position 3 gives
     * 1*20+3 = 23, and the title shows episode 24. Tapping the item already playing does nothing.
     * The previous episode's playing flag is cleared before the new one is chosen.
     */
    @Override
    public void onItemClick(View view, int position) {
        int rightPosition = mCurrentSection * 20 + position;
        if (mLastPlayPosition == rightPosition) {
            return;
        }
        if (mLastPlayPosition != -1) {
            episodes.get(mLastPlayPosition).setPlaying(false);
        }
        mMediaTopLayer.setTitle(mTitle + String.format(getString(R.string.study_time), String.valueOf(rightPosition + 1)));
        mLastPlayPosition = rightPosition;
        // Episodes that need attendance carry their own sign-in state; all others count as signed
        // in (1), so the player never asks for sign-in on them.
        if (episodes.get(rightPosition).getIsAtt() == 1) {
            episodeSign = episodes.get(mLastPlayPosition).getIsAttSussce();
        } else {
            episodeSign = 1;
        }
        // On mobile data or with no connection, the episode is only loaded and a start tip is
        // shown, so playback waits for the user. On Wi-Fi it loads and plays at once. For any
        // other type nothing is loaded, but the sign flag below is still set.
        switch (mConnectType) {
            case ConnectivityManager.TYPE_MOBILE:
            case -1: // 无网络
                Episode episode = episodes.get(rightPosition);

                // The record request runs alongside the play-point lookup; the periodic save timer
                // starts only once this record succeeds.
                createPlayingRecord(episode.getCourseNumberId());

                // Asks for the saved play point of this episode. The returned value is multiplied
                // by 1000 before it is passed as the start point. A failed request, an
                // unsuccessful response or a null body all start from 0.
                api_v2.GetPointAttendance(mTranscriptID, episode.getCourseNumberId()).enqueue(new Callback<AttendancePointModel>() {
                    @Override
                    public void onResponse(Call<AttendancePointModel> call, Response<AttendancePointModel> response) {
                        if (response.isSuccessful()) {
                            AttendancePointModel pointModel = response.body();
                            if (pointModel != null) {
                                int point = pointModel.getData();
                                mPlayer.load(episode, point * 1000);
                                mPlayer.showStartTip();
                            } else {
                                mPlayer.load(episode, 0);
                                mPlayer.showStartTip();
                            }
                        } else {
                            mPlayer.load(episode, 0);
                            mPlayer.showStartTip();
                        }
                    }

                    @Override
                    public void onFailure(Call<AttendancePointModel> call, Throwable t) {
                        mPlayer.load(episode, 0);
                        mPlayer.showStartTip();
                    }
                });

                break;
            case ConnectivityManager.TYPE_WIFI:
                Episode wifiEpisode = episodes.get(rightPosition);

                createPlayingRecord(wifiEpisode.getCourseNumberId());

                // Same lookup as the mobile branch, but each outcome calls loadAndPlay so playback
                // starts without the tip.
                api_v2.GetPointAttendance(mTranscriptID, wifiEpisode.getCourseNumberId()).enqueue(new Callback<AttendancePointModel>() {
                    @Override
                    public void onResponse(Call<AttendancePointModel> call, Response<AttendancePointModel> response) {
                        if (response.isSuccessful()) {
                            AttendancePointModel pointModel = response.body();
                            if (pointModel != null) {
                                int point = pointModel.getData();
                                mPlayer.loadAndPlay(wifiEpisode, point*1000);
                            } else {
                                mPlayer.loadAndPlay(wifiEpisode, 0);
                            }
                        } else {
                            mPlayer.loadAndPlay(wifiEpisode, 0);
                        }
                    }

                    @Override
                    public void onFailure(Call<AttendancePointModel> call, Throwable t) {
                        mPlayer.loadAndPlay(wifiEpisode, 0);
                    }
                });

                break;
            default:
                break;
        }
        // Set right away, before the play-point response arrives, so the player knows the sign
        // state as soon as the new episode loads.
        mPlayer.setSignFlag(episodeSign);
        mAdapter.notifyDataSetChanged();
        // Switching from an exam-prep item clears that item's playing mark and returns
        // mLastPrepPosition to -1.
        if (mLastPrepPosition != -1) {
            prepEpisodes.get(mLastPrepPosition).setPlaying(false);
            mAdapterPrep.notifyDataSetChanged();
            mLastPrepPosition = -1;
        }
    }

    /**
     * Prep items have no play-point lookup or playing record; they always start from 0. Tapping
     * the item already playing does nothing.
     */
    @Override
    public void onPrepItemClick(View view, int position) {
        if (mLastPrepPosition == position) {
            return;
        }
        if (mLastPrepPosition != -1) {
            prepEpisodes.get(mLastPrepPosition).setPlaying(false);
        }
        mMediaTopLayer.setTitle(mTitle + String.format(getString(R.string.prep_time), String.valueOf(position + 1)));
        mLastPrepPosition = position;
        //考前练习没有签到时间和点，默认考勤成功
        prepEpisodes.get(position).setIsAttSussce(1);
        episodeSign = 1;
        mAdapterPrep.notifyDataSetChanged();

        switch (mConnectType) {
            case ConnectivityManager.TYPE_MOBILE:
            case -1: // 无网络
                mPlayer.load(prepEpisodes.get(position), 0);
                mPlayer.showStartTip();
                break;
            case ConnectivityManager.TYPE_WIFI:
                mPlayer.loadAndPlay(prepEpisodes.get(position), 0);
                break;
            default:
                break;
        }
        mPlayer.setSignFlag(episodeSign);

        // Clearing mLastPlayPosition makes the running save timer skip its uploads while an
        // exam-prep item plays.
        if (mLastPlayPosition != -1) {
            episodes.get(mLastPlayPosition).setPlaying(false);
            mAdapter.notifyDataSetChanged();
            mLastPlayPosition = -1;
        }
    }

    /**
     * Cancels pending course and sign-in requests, unbinds the service, stops the save timer and
     * closes the player. The player is closed last because the timer task reads player state.
     */
    @Override
    protected void onDestroy() {
        if (coursePlayCall != null) {
            coursePlayCall.cancel();
        }
        if (attendanceCall != null) {
            attendanceCall.cancel();
        }
        unbind();
        // 先停保存进度的定时器，再释放资源
        stopSaveTimer();
        mPlayer.close();
        super.onDestroy();
    }

    /**
     * Pauses playback whenever the activity leaves the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mPlayer.pausePlay();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 是否播放结束
     */
    private boolean isPlayFinish;

    /**
     * Set only once the service connects; unbind() uses a non-null value to tell whether a binding
     * exists to undo.
     */
    MyService myService;
    /**
     * Current network type: ConnectivityManager.TYPE_MOBILE, TYPE_WIFI or -1. It is read by both
     * click handlers and updated by the Handler whenever the service reports a change.
     */
    private int mConnectType;



    /**
     * 如果要获取service的中方法成员变量等，就写一个继承自Binder的类，然后在binder中书写
     * service中对应的方法，再返回该binder
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        // Once connected, registers a listener that forwards each reported connection type as the
        // message what value. The Handler then applies it on the thread it was created on.
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            myService = ((MyService.MyBinder) iBinder).getService();
            myService.setOnGetConnectState(new MyService.GetConnectState() {
                @Override
                public void sendConnectType(int connectType) {
                    Log.d(TAG, "sendConnectType");
                    handler.sendEmptyMessage(connectType);
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
        }
    };

    /**
     * Stores the new type first, so later taps use it. Mobile data or no connection shows the
     * player's Wi-Fi tip. Switching to Wi-Fi with the screen in the foreground shows a toast and
     * resumes playback if the player is not playing.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message m) {
            mConnectType = m.what;
            switch (m.what) {
                case ConnectivityManager.TYPE_MOBILE:
                case -1: // 无网络
                    mPlayer.showWifiTip();
                    break;
                case ConnectivityManager.TYPE_WIFI:
                    // 仅在当前页面处于前台时提示
                    if (SystemUtil.isForeground(VideoPlayActivity.this, "VideoPlayActivity")) {
                        Toast.makeText(VideoPlayActivity.this, "切换到wifi连接", Toast.LENGTH_LONG).show();
                        if (!mPlayer.isPlaying()) {
                            // 如果暂停，按原来进度播放
                            mPlayer.goOnPlay();
                        } else if (mPlayer.isPlaying()){
                            return;
                        } else {
                            mPlayer.showTvGuide();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 绑定service
     */
    private void bind() {
        // The binding result is only logged; if it fails, mConnectType keeps the value read in
        // initData.
        boolean bund = bindService(new Intent(this, MyService.class), serviceConnection, BIND_AUTO_CREATE);
        Log.d(TAG, "bindService:" + bund);
    }

    /**
     * 解绑service
     */
    private void unbind() {
        // Skips unbinding when the service never connected.
        if (myService != null){
            unbindService(serviceConnection);
        }
    }

    /**
     * In landscape, Back first returns to portrait; only in portrait does it go through the exit
     * flow.
     */
    @Override
    public void onBackPressed() {
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            // 横屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            // 竖屏
            showExitDialog();
        }
    }

    /**
     * 显示隐藏标题栏
     *
     * @param show
     */
    @Override
    public void onShowTopLayer(boolean show) {
        // Both animations are loaded on every call. On hide, the layer is set to GONE only when
        // the exit animation ends, so it stays visible while it slides out.
        Animation enterAnim = AnimationUtils.loadAnimation(this, R.anim.anim_enter_from_top);
        Animation exitAnim = AnimationUtils.loadAnimation(this, R.anim.anim_exit_from_top);
        if (show) {
            // 首先显示
            mMediaTopLayer.setVisibility(View.VISIBLE);
            mMediaTopLayer.startAnimation(enterAnim);
        } else {
            exitAnim.setAnimationListener(new AnimationImp() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    super.onAnimationEnd(animation);
                    mMediaTopLayer.setVisibility(View.GONE);
                }
            });
            mMediaTopLayer.startAnimation(exitAnim);
        }
    }

    /**
     * topLayer回调
     */
    private MediaTopLayer.MediaTopLayerImp mMediaTopLayerImp = new MediaTopLayer.MediaTopLayerImp() {
        // Back in the top layer returns to portrait; its finish action reuses onBackPressed so it
        // follows the same landscape-then-exit rules.
        @Override
        public void onBackPortrait() {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        @Override
        public void onFinish() {
            onBackPressed();
        }
    };

    /**
     * 切换横竖屏
     */
    @Override
    public void onSwitchPageType() {
        // Toggles on the requested orientation. Any value other than landscape, including
        // unspecified, switches to landscape.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * 播放完成
     *
     * @param needPlayOver 是否需要重头播放
     */
    @Override
    public void onPlayFinish(boolean needPlayOver) {
        // When the player does not need to replay, the finish is recorded and the guide view is
        // shown. A replay request leaves isPlayFinish unchanged.
        if (!needPlayOver) {
            isPlayFinish = true;
            // 如果不重播,显示推荐界面
            mPlayer.showTvGuide();
        }
    }

    /**
     * 开始播放课程
     */
    @Override
    public void onPlayStart() {
        // Playback start and video errors both clear the finished flag.
        isPlayFinish = false;
    }

    /**
     * 播放不了显示错误视频的时候
     */
    @Override
    public void onVideoError() {
        isPlayFinish = false;
    }

    /**
     * 没有签到的时候点击播放按钮要求签到
     */
    @Override
    public void onCheckSign() {
        // Relies on mLastPlayPosition pointing at the current regular episode, since only regular
        // episodes can need sign-in.
        showSignDialog(episodes.get(mLastPlayPosition));
    }

    /**
     * 初始化视频窗口的宽高
     *
     * @param orientation 1 竖屏，2：全屏
     */
    public void initPlayerLayoutParams(int orientation) {
        // Portrait uses the full screen width and a fixed 200 dp height. Landscape uses the real
        // screen size, so the player fills the display. Other values leave the size unchanged.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // 竖屏
            float videoWidth = DensityUtil.getWidthInPx(this);
            float videoHeight = DensityUtil.dip2px(this, 200);
            mPlayer.getLayoutParams().width = (int) videoWidth;
            mPlayer.getLayoutParams().height = (int) videoHeight;
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            float videoWidth = DensityUtil.getRealWidthInPx(this);
            float videoHeight = DensityUtil.getRealHeightInPx(this);
            mPlayer.getLayoutParams().width = (int) videoWidth;
            mPlayer.getLayoutParams().height = (int) videoHeight;
        }
    }

    /**
     * 横竖屏切换
     *
     * @param newConfig
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Reads the orientation from the current resources rather than from newConfig. Landscape
        // goes full screen and hides the layout below the player; portrait removes the full-screen
        // and no-limits flags and shows it again. Both branches also tell the player and top layer
        // the new page type.
        super.onConfigurationChanged(newConfig);
        if (mPlayer == null) {
            return;
        }
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 横屏
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // 重新设置宽高
            initPlayerLayoutParams(Configuration.ORIENTATION_LANDSCAPE);
            mLayout.setVisibility(View.GONE);
            // 横屏
            mPlayer.setPageType(PageType.LANDSCAPE);
            mMediaTopLayer.setVideoTopLayer(PageType.LANDSCAPE);
        } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            WindowManager.LayoutParams attr = getWindow().getAttributes();
            attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attr);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            // 重新设置宽高
            initPlayerLayoutParams(Configuration.ORIENTATION_PORTRAIT);
            mLayout.setVisibility(View.VISIBLE);
            // 竖屏
            mPlayer.setPageType(PageType.PORTRAIT);
            mMediaTopLayer.setVideoTopLayer(PageType.PORTRAIT);
        }
    }

    /**
     * 退出提示
     */
    private void showExitDialog() {
        // 暂停播放
        mPlayer.pausePlay();
        // 是否考勤成功，去掉提示语
        if (episodeSign != 0) {
            // Leaves without a prompt unless episodeSign is exactly 0, so an unplayed page (-1) or
            // a signed-in one (1) exits at once. Playback has already been paused above.
            super.onBackPressed();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.myDialog)
                .setPositiveButton(getString(R.string.exit), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        VideoPlayActivity.super.onBackPressed();
                    }
                })
                .setNegativeButton(getString(R.string.all_right), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPlayer.goOnPlay();
                    }
                });
        // The dialog body shows the sign-in title and a message formatted with mSignTime.
        LinearLayout layout = (LinearLayout) ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_log_out, null);
        TextView title = layout.findViewById(R.id.tv_title);
        TextView content = layout.findViewById(R.id.tv_message);
        title.setText(R.string.sign_title);
        content.setText(String.format(getString(R.string.sign_content), mSignTime));
        builder.setView(layout);
        AlertDialog signDialog = builder.create();
        signDialog.show();
        // Any dismissal, including the exit button path, resumes the player.
        signDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mPlayer.goOnPlay();
            }
        });
        // The buttons exist only after show(), so their text size and padding are adjusted
        // afterwards.
        Button btnNegative = signDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        Button btnPositive = signDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        btnNegative.setTextSize(18);
        btnPositive.setTextSize(18);
        btnPositive.setPadding(0, 0, 0, DensityUtil.dip2px(this, 8));
    }

    /**
     * 签到提示
     */
    private void showSignDialog(final Episode episode) {
        // 暂停播放
        mPlayer.pausePlay();
        // Shows a fixed-size (275 by 320 dp) dialog that cannot be cancelled by Back or an outside
        // tap. The dialog closes only after the sign-in request finishes, and every dismissal
        // resumes playback.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.signDialog);
        LinearLayout layout = (LinearLayout) ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_sign, null);
        final TextView btn = layout.findViewById(R.id.btn_tv);
        final ProgressWheel progressWheel = layout.findViewById(R.id.progress_wheel);
        btn.setText("考勤");
        btn.setEnabled(true);
        builder.setView(layout);
        final AlertDialog dialog = builder.create();
        dialog.show();
        // 设置宽高
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = DensityUtil.dip2px(this, 275);
        params.height = DensityUtil.dip2px(this, 320);
        dialog.getWindow().setAttributes(params);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mPlayer.goOnPlay();
            }
        });
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the button text and shows the progress wheel while the request runs.
                btn.setText("");
                progressWheel.setVisibility(View.VISIBLE);
                // The ids come from the stored user and the episode; the literal "2" is sent as
                // given.
                attendanceCall = api.CreateStudentAttendance(user.getAccountID(), user.getStudentId(),
                        String.valueOf(user.getUserType()), episode.getTranscriptId(), episode.getCourseNumberId(), "2",
                        episode.getCourseBasicId());
                attendanceCall.enqueue(new Callback<BaseResult>() {
                    @Override
                    public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                        if (response.isSuccessful()) {
                            BaseResult result = response.body();
                            // Only a body with code 1 counts as success. Success marks the episode
                            // signed in, sets episodeSign and the player's sign flag, lets the
                            // user drag the progress bar, and adds one to the completed-hours
                            // label. It also posts CHECK_SUCCESS on EventBus so course list
                            // screens can refresh.
                            if (result != null && result.getCode() == 1) {
                                // 标识签到为true
                                episode.setIsAttSussce(1);
                                episodeSign = 1;
                                // 更新SuperPlayer界面
                                mPlayer.setSignFlag(1);
                                mPlayer.updateCanSlide();
                                ToastUtil.showCenterImageToast(VideoPlayActivity.this, R.drawable.right, R.string.sign_success);
                                // 更新学时
                                mStudyHourComplete++;
                                mTvCount.setText(String.format(getString(R.string.title_study_hour), String.valueOf(mStudyHourComplete), String.valueOf(mStudyHourTotal)));
                                // 通知我的课程页，更新
                                EventBus.getDefault().post(new CourseEvent(CourseEvent.CHECK_SUCCESS));
                            } else {
                                ToastUtil.showCenterImageToast(VideoPlayActivity.this, R.drawable.wrong, R.string.sign_fail);
                            }
                        } else {
                            ToastUtil.showCenterImageToast(VideoPlayActivity.this, R.drawable.wrong, R.string.sign_fail);
                        }
                        // The dialog is dismissed on success and on every failure path, so
                        // playback always resumes.
                        dialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<BaseResult> call, Throwable t) {
                        ToastUtil.showCenterImageToast(VideoPlayActivity.this, R.drawable.wrong, R.string.sign_fail);
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    // 开始播放时调用
    void createPlayingRecord(String courseNumberId) {
        // Sends the transcript and episode ids in a map. A successful response starts the save
        // timer, and a network failure shows a toast. An unsuccessful HTTP response does neither.
        api_v2.CreateAttendance(new HashMap<String, String>() {{
            put("Transcript_Id", mTranscriptID);
            put("CourseNumber_Id", courseNumberId);
        }}).enqueue(new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                if (response.isSuccessful()) {
                    startSaveTimer();
                }
            }

            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                ToastUtil.show(R.string.request_fail);
            }
        });
    }
    /**
     * Timer and task are created together and cleared together in stopSaveTimer, so the timer can
     * be started again later with a fresh task.
     */
    private Timer save_timer;
    private TimerTask save_task;
    /**
     * The null check keeps at most one timer running, however many episodes start. The task runs 1
     * second after scheduling and then every 30 seconds on the Timer's own thread.
     */
    void startSaveTimer() {
        if (save_timer == null) {
            if (save_task == null ){
                save_task = new TimerTask() {
                    @Override
                    public void run() {
                        // 播放考前辅导时没有对应的课程集数
                        int position = mLastPlayPosition;
                        // The position is copied once per run. Nothing is sent while the player is
                        // paused or while an exam-prep item is playing (position -1).
                        if (!mPlayer.isPlaying() || position == -1)
                            return;
                        int play_point = mPlayer.getPlayerTimer();
                        Log.d("play_point:", String.valueOf(play_point));
                        Episode episode = episodes.get(position);
                        // Posts the player's current timer value as the play point for the episode
                        // at that position. A successful response is ignored, and a failed request
                        // shows a toast.
                        api_v2.SavePointAttendance(new HashMap<String, String>() {{
                            put("Transcript_Id", mTranscriptID);
                            put("CourseNumber_Id", episode.getCourseNumberId());
                            put("PlayPoint", String.valueOf(play_point));
                        }}).enqueue(new Callback<BaseResult>() {
                            @Override
                            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {

                            }

                            @Override
                            public void onFailure(Call<BaseResult> call, Throwable t) {
                                ToastUtil.show(R.string.request_fail);
                            }
                        });
                    }
                };
            }
            save_timer = new Timer();
            save_timer.schedule(save_task, 1000, 30 * 1000);
        }
    }
    /**
     * Cancels the timer and clears both fields. A cancelled TimerTask cannot be scheduled again,
     * so startSaveTimer must build a new one.
     */
    void stopSaveTimer(){
        if (save_timer != null) {
            save_timer.cancel();
            save_timer = null;
            save_task = null;
        }
    }

    /**
     * 获取视频数据
     */
    private void getData() {
        // Loads the course from the user ids, course id and transcript id. A usable response with
        // code 1 and a non-empty episode list shows the content and runs initData. An empty list
        // shows the empty state. Other codes, null bodies, HTTP errors and network failures show
        // the error state, whose retry calls this method again.
        coursePlayCall = api.CoursePlay(user.getAccountID(), user.getStudentId(), mCourseBasicID, String.valueOf(user.getUserType()), mTranscriptID);
        coursePlayCall.enqueue(new Callback<JsonCoursePlay>() {
            @Override
            public void onResponse(Call<JsonCoursePlay> call, Response<JsonCoursePlay> response) {
                if (response.isSuccessful()) {
                    JsonCoursePlay result = response.body();
                    if (result != null) {
                        // When ensureToken returns false, this callback sets no layout state, so
                        // the loading view stays as it is.
                        if (LoginHelper.ensureToken(VideoPlayActivity.this, result.getToken())) {
                            if (result.getCode() == 1) {
                                CoursePlay data = result.getData();
                                if (data != null && data.getListStudentCourseNumber() != null && data.getListStudentCourseNumber().size() != 0) {
                                    mLoadingLayout.showContent();
                                    episodes = data.getListStudentCourseNumber();
                                    // The prep list may be null; addSelectEpisode checks it before
                                    // adding the exam-prep button.
                                    prepEpisodes = data.getListStudentCounseling();
                                    initData();
                                } else {
                                    mLoadingLayout.showEmpty();
                                }
                            } else {
                                mLoadingLayout.showError();
                            }
                        }
                    } else {
                        mLoadingLayout.showError();
                    }
                } else {
                    mLoadingLayout.showError();
                }
            }

            @Override
            public void onFailure(Call<JsonCoursePlay> call, Throwable t) {
                mLoadingLayout.showError();
            }
        });
    }

    /**
     * Long presses on episodes are accepted and ignored.
     */
    @Override
    public void onItemLongClick(View view, int position) {
    }
}
