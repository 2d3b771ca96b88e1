/*
 * Shows the student's course list with paging and pull-to-refresh. A drop-down under the title
 * filters between all courses and unfinished ones, and a second popup picks the semester.
 * RecyclerViewRefresh drives loading through sendRequest, which runs getCourses, and the Retrofit
 * callbacks hand the list or an error back to it. Every request reads the filter index
 * mIsNoFinish, the chosen semester mSemester and the shared map, which initMap or initSemesterMap
 * rebuilds first. The semester list is fetched while the view is created, and again when the
 * season popup finds it empty; a CourseEvent with code 1 forces a reload.
 */
package com.mineren.eryida.ui.fragment;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mineren.eryida.R;
import com.mineren.eryida.base.Api;
import com.mineren.eryida.base.client.AppClient;
import com.mineren.eryida.listener.LoadLayoutListener;
import com.mineren.eryida.listener.OnItemClickListener;
import com.mineren.eryida.listener.PopUpItemClickListener;
import com.mineren.eryida.model.JsonHomePage;
import com.mineren.eryida.model.JsonSemesterList;
import com.mineren.eryida.model.Original.Course;
import com.mineren.eryida.model.Original.HomePage;
import com.mineren.eryida.model.Original.Semester;
import com.mineren.eryida.model.Original.SemesterList;
import com.mineren.eryida.model.event.CourseEvent;
import com.mineren.eryida.prefs.PreferencesFactory;
import com.mineren.eryida.prefs.UserPreferences;
import com.mineren.eryida.ui.activity.UserActivity;
import com.mineren.eryida.ui.activity.VideoPlayActivity;
import com.mineren.eryida.ui.adapter.SelectCourseAdapter;
import com.mineren.eryida.ui.adapter.SelectSeasonAdapter;
import com.mineren.eryida.ui.popupwindow.SelectCoursePopUpWindow;
import com.mineren.eryida.utils.DensityUtil;
import com.mineren.eryida.utils.LoginHelper;
import com.mineren.eryida.utils.RecyclerViewRefresh;
import com.mineren.eryida.utils.TextUtil;
import com.mineren.eryida.utils.ToastUtil;
import com.mineren.eryida.widget.DividerItemDecoration;
import com.mineren.eryida.widget.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 此项目的主界面
 */

public class MainFragment extends Fragment implements
        PopUpItemClickListener,
        AdapterView.OnItemClickListener,
        OnItemClickListener, LoadLayoutListener {
    private static final String TAG = "MainFragment";
    @BindView(R.id.ll_bar)
    RelativeLayout mBar;
    @BindView(R.id.iv_mine)
    ImageView mIvMine;
    @BindView(R.id.iv_season)
    ImageView mIvSeason;
    @BindView(R.id.super_title)
    TextView mTitle;
    @BindView(R.id.rv_course)
    RecyclerView mRv;
    @BindView(R.id.loading_layout)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.srl)
    SwipeRefreshLayout mSrl;
    @BindView(R.id.tv_tousu)
    TextView mTousu;
    /**
     * Created in initData, which runs during onCreateView, so it exists before getSemester and
     * before any course request.
     */
    private Api api;
    //订阅的课程数组
    ArrayList<Course> mCourses;
    //学期信息
    ArrayList<Semester> mSemesters;
    private SelectCourseAdapter mAdapter;
    //选择课程对话框
    private SelectCoursePopUpWindow mPopupWindow;
    /**
     * Kept in a field so the semester choice handler and onDestroy can dismiss it.
     */
    private PopupWindow mSelectSeasonPopUp;
    //是否显示选择课程对话框
    private boolean isShow;
    //选择课程时的下拉箭头
    Drawable mTitleDrawable;
    //签到时间
    private int mSignTime = 0;
    /**
     * Filter index taken from the course popup: 0 means all courses, any other position means not
     * completed. It is sent as isNotFinish and handed to each new SelectCoursePopUpWindow.
     */
    private int mIsNoFinish;
    /**
     * Semester id sent as "semester". It starts equal to mCurrentSemester and is replaced by
     * whatever the season popup picks.
     */
    private String mSemester;
    private int mUserType;
    /**
     * Read once from preferences and sent unchanged as "cursemester" in both kinds of request.
     */
    private String mCurrentSemester;
    /**
     * One map shared by both requests; each builder clears and refills it right before its call is
     * created.
     */
    private HashMap<String, String> map;

    /**
     * Only the most recent call of each kind is kept, and those are the ones onDestroy cancels.
     */
    private Call<JsonHomePage> courseCall;
    private Call<JsonSemesterList> semesterCall;
    private RecyclerViewRefresh<Course> mViewRefresh;

    public static MainFragment newInstance() {
        return new MainFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so course events reach the fragment only
        // during that span.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        ButterKnife.bind(this, view);
        // initData reads preferences and starts the semester request; initView then builds the
        // adapter and the RecyclerViewRefresh that later triggers sendRequest.
        initData();
        initView();
        return view;
    }

    private void initData() {
        api = AppClient.retrofit().create(Api.class);
        map = new HashMap<>();
        mIsNoFinish = 0;
        UserPreferences userPreferences = PreferencesFactory.getUserPref();
        mUserType = userPreferences.getUserType();
        mCurrentSemester = userPreferences.getCurrentSemester();
        // The first course request therefore covers the current semester until the user picks
        // another.
        mSemester = mCurrentSemester;
        getSemester();
    }

    private void initView() {
        // Title starts as all courses, matching the initial mIsNoFinish of 0.
        mTitle.setText(R.string.all_course);
        setTitleDrawable(isShow);
        mAdapter = new SelectCourseAdapter(getActivity());
        mAdapter.setOnItemClickListener(this);
        mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRv.addItemDecoration(new DividerItemDecoration(getActivity(),
                LinearLayoutManager.VERTICAL, 10, 0, 0.5f,
                R.color.white, R.color.line_web_view));
        mRv.setAdapter(mAdapter);
        // Ties the swipe layout, loading layout, list and adapter together for paging, and
        // registers this fragment as the listener whose sendRequest does the fetch.
        mViewRefresh = new RecyclerViewRefresh<>(getActivity(), mSrl,
                mLoadingLayout, mRv, mAdapter);
        mViewRefresh.addLoadLayoutListener(this);
        mAdapter.addMoreDatas(mCourses);
        UserPreferences userPreferences = PreferencesFactory.getUserPref();
        // The student's name goes into tv_tousu, which opens the user screen when tapped, like
        // iv_mine.
        mTousu.setText(userPreferences.getStudentName());
    }

    /**
     * 设置标题的下拉图标
     *
     * @param show true:上拉arrow；false：下拉arrow
     */
    private void setTitleDrawable(boolean show) {
        // Needs an attached activity, since getActivity() is dereferenced. The arrow is set as the
        // right-hand compound drawable at its intrinsic size.
        if (show) {
            mTitleDrawable = getActivity().getResources().getDrawable(R.drawable.pull_up);
        } else {
            mTitleDrawable = getActivity().getResources().getDrawable(R.drawable.pull_down);
        }
        mTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, mTitleDrawable, null);
    }

    @OnClick({R.id.iv_mine, R.id.super_title, R.id.iv_season, R.id.tv_tousu})
    void onClickView(View view) {
        // Both iv_mine and tv_tousu open UserActivity; the title toggles the course filter popup;
        // iv_season opens the semester list.
        switch (view.getId()) {
            case R.id.iv_mine:
            case R.id.tv_tousu:
                UserActivity.enter(getActivity());
                break;
            case R.id.super_title:
                if (isShow) {
                    //如果是上拉箭头，则关闭
                    hidePopupWindow();
                } else {
                    //否则显示
                    showPopupWindow();
                }
                break;
            case R.id.iv_season:
                showSeasonPopWindow();
                break;
        }
    }

    /**
     * 隐藏菜单
     */
    private void hidePopupWindow() {
        // The guard covers the case where no popup has been created yet; the arrow and flag are
        // reset either way.
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
        setTitleDrawable(false);
        isShow = false;
    }

    /**
     * 显示菜单
     */
    private void showPopupWindow() {
        // A new popup is built on each open with the current filter index, shown full width
        // directly under the bar.
        mPopupWindow = new SelectCoursePopUpWindow(getActivity(), mIsNoFinish);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setOnItemClickListener(this);
        mPopupWindow.showAsDropDown(mBar);
        isShow = true;
        setTitleDrawable(true);
    }

    /**
     * 选择学期的PopupWindow
     */
    private void showSeasonPopWindow() {
        // With no semesters loaded, the user gets a toast and a new fetch starts. The popup opens
        // only on a later tap, after the fetch has filled mSemesters.
        if (mSemesters == null || mSemesters.size() == 0) {
            ToastUtil.show("暂无学期信息, 请稍后再试");
            getSemester();
            return;
        }
        // The list items are routed to onItemClick(AdapterView, ...) below, once the popup is
        // shown.
        View v = LayoutInflater.from(getActivity()).inflate(
                R.layout.popupwindow_select_season_group_list, null);
        ListView lvGroup = v.findViewById(R.id.lv_group);
        SelectSeasonAdapter seasonAdapter = new SelectSeasonAdapter(getActivity(), mSemesters);
        lvGroup.setAdapter(seasonAdapter);
        //显示默认item
        for (int i = 0; i < mSemesters.size(); i++) {
            // Selects the entry whose id equals mSemester. If nothing matches, no item is
            // preselected; if ids repeat, the last match wins.
            if (TextUtil.isEquals(mSemesters.get(i).getId(), mSemester)) {
                seasonAdapter.setSelectItem(i);
                lvGroup.setSelection(i);
            }
        }
        mSelectSeasonPopUp = new PopupWindow(v);
        mSelectSeasonPopUp.setWidth(DensityUtil.dip2px(getActivity(), 150));
        // Height grows by 36 dp per row plus 24 dp, so 3 semesters give 3*36+24 = 132 dp and 4
        // give 168 dp. At 5 or more it is capped at 180 dp and the list scrolls.
        mSelectSeasonPopUp.setHeight(mSemesters.size() >= 5 ?
                DensityUtil.dip2px(getActivity(), 180) :
                DensityUtil.dip2px(getActivity(), ((mSemesters.size() * 36 + 24))));
        mSelectSeasonPopUp.setBackgroundDrawable(new BitmapDrawable());// 设置背景不可缺少
        mSelectSeasonPopUp.setFocusable(true); //其他控件不可操作
        // 使其聚集 要想listView的item,，EditText等可获取焦点，必须设置以下属性，必须与popupwindow一起使用
        // item才可以获取焦点
        int xoff = DensityUtil.dip2px(getActivity(), 204);// 显示的X轴位置
        int yoff = -DensityUtil.dip2px(getActivity(), 6);// 显示在View的Y轴位置
        // 显示PopUpWindow 基于 View 向下 偏移多少
        mSelectSeasonPopUp.showAsDropDown(mBar, xoff, yoff);
        // item 点击
        lvGroup.setOnItemClickListener(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onItemClickListener(int position) {
        hidePopupWindow();
        mIsNoFinish = position;
        mViewRefresh.setCurrentPage(1);
        mTitle.setText(position == 0 ? getString(R.string.all_course)
                : getString(R.string.not_complete_course));
        mViewRefresh.onRefresh();
    }

    @Override
    public void isShow(boolean isShow) {
        // Keeps the flag and the arrow in step whenever the popup reports whether it is showing.
        this.isShow = isShow;
        setTitleDrawable(isShow);
    }

    /**
     * 选择学期后的 listener
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mSelectSeasonPopUp != null) {
            mSelectSeasonPopUp.dismiss();
        }
        // The position indexes mSemesters, the same list the SelectSeasonAdapter was given, so it
        // maps to the tapped semester's id.
        mSemester = mSemesters.get(position).getId();
        mViewRefresh.onRefresh();
    }

    @Override
    public void onItemClick(View view, int position) {
        // mSignTime comes from the latest successful course response and stays 0 until one has
        // arrived.
        VideoPlayActivity.enter(getActivity(), mAdapter.getItem(position).getCourseBasicID(),
                mAdapter.getItem(position).getTheoryHours(),
                mAdapter.getItem(position).getAttendanceNumber(),
                mAdapter.getItem(position).getCourseName(),
                mSignTime, mAdapter.getItem(position).getTranscriptId());
    }

    @Override
    public void onItemLongClick(View view, int position) {
    }

    @Override
    public void onDestroy() {
        // Cancelling makes any late callback return at its isCanceled check; the popups are
        // dismissed so none outlives the fragment.
        if (courseCall != null) {
            courseCall.cancel();
        }
        if (semesterCall != null) {
            semesterCall.cancel();
        }
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
        if (mSelectSeasonPopUp != null) {
            mSelectSeasonPopUp.dismiss();
        }
        mViewRefresh.clear();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void getCourses() {
        initMap();
        courseCall = api.StudentCourse(map);
        courseCall.enqueue(new Callback<JsonHomePage>() {
            @Override
            public void onResponse(Call<JsonHomePage> call, Response<JsonHomePage> response) {
                // Drops the result once the call is cancelled or the fragment has no activity, so
                // the views are not touched after teardown.
                if (call.isCanceled() || getActivity() == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    JsonHomePage body = response.body();
                    // An empty body is reported as error 1, the same code as an HTTP failure.
                    if (body == null) {
                        mViewRefresh.sendHandlerErrorMessage(1);
                        return;
                    }
                    // When ensureToken returns false nothing is sent to mViewRefresh, so the list
                    // is left as it was.
                    if (LoginHelper.ensureToken(getActivity(), body.getToken())) {
                        // Code 1 is the only value treated as success; any other code becomes
                        // error 1.
                        if (body.getCode() == 1) {
                            HomePage data = body.getData();
                            if (data != null) {
                                mViewRefresh.sendHanlderSuccessMessage(0, data.getListStudentCourse(), body.getRecordCount());
                                mSignTime = data.getAttendanceTime();
                            } else {
                                // A success with no data is still reported as a success, with a
                                // null list and the record count from the body.
                                mViewRefresh.sendHanlderSuccessMessage(0, null, body.getRecordCount());
                            }
                        } else {
                            mViewRefresh.sendHandlerErrorMessage(1);
                        }
                    }
                } else {
                    mViewRefresh.sendHandlerErrorMessage(1);
                }
            }

            @Override
            public void onFailure(Call<JsonHomePage> call, Throwable t) {
                if (call.isCanceled() || getActivity() == null) {
                    return;
                }
                mViewRefresh.sendHandlerErrorMessage(1);
            }
        });
    }

    private void initMap() {
        // Clearing first removes any keys left over from the semester request before the paging,
        // filter and both semester keys are filled.
        map.clear();
        // Page index and page size come from RecyclerViewRefresh, so refreshes and loads of
        // further pages share this one builder.
        map.put("page_index", mViewRefresh.getCurrentPage());
        map.put("page_size", mViewRefresh.getPageSize());
        map.put("accountid", PreferencesFactory.getUserPref().getAccountID());
        map.put("studentid", PreferencesFactory.getUserPref().getStudentId());
        map.put("usertype", String.valueOf(mUserType));
        map.put("isNotFinish", String.valueOf(mIsNoFinish));
        map.put("semester", mSemester);
        map.put("cursemester", mCurrentSemester);
    }

    private void initSemesterMap() {
        // The semester request carries only identity keys and the current semester, with no paging
        // or filter keys.
        map.clear();
        map.put("accountid", PreferencesFactory.getUserPref().getAccountID());
        map.put("studentid", PreferencesFactory.getUserPref().getStudentId());
        map.put("usertype", String.valueOf(mUserType));
        map.put("cursemester", mCurrentSemester);
    }

    private void getSemester() {
        initSemesterMap();
        // Replaces any earlier semester call, so onDestroy can cancel only the latest.
        semesterCall = api.SemesterOrSelectCourseDate(map);
        semesterCall.enqueue(new Callback<JsonSemesterList>() {
            @Override
            public void onResponse(Call<JsonSemesterList> call, Response<JsonSemesterList> response) {
                if (call.isCanceled() || getActivity() == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    JsonSemesterList body = response.body();
                    if (body != null) {
                        SemesterList data = body.getData();
                        if (data != null) {
                            // mSemesters changes only when both body and data are present;
                            // otherwise the previous list, possibly null, stays.
                            mSemesters = (ArrayList<Semester>) data.getListSemester();
                        }
                    }
                }
            }

            // Failures are ignored. An empty or null mSemesters makes the season popup ask again.
            @Override
            public void onFailure(Call<JsonSemesterList> call, Throwable t) {
            }
        });
    }

    /**
     * 发送网络请求
     */
    @Override
    public void sendRequest() {
        // Each refresh or further page runs a course request built from the current page, filter
        // and semester.
        getCourses();
    }

    @Subscribe
    public void onCourseEventRefresh(CourseEvent courseEvent) {
        // Only code 1 reloads the list; other codes are ignored.
        if (courseEvent.code == CourseEvent.CHECK_SUCCESS) {
            mViewRefresh.onRefresh();
        }
    }
}
