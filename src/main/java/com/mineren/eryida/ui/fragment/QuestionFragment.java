/*
 * Shows a paged list of questions that can be filtered by question type, with a title bar that
 * opens a type picker and buttons to ask a question or open the user's own questions. initView
 * wires the adapter to a RecyclerViewRefresh helper, which asks for pages through sendRequest;
 * getData builds the request map from the helper's paging values and the selected type, then
 * reports success or error back to the helper. Question types load separately into mGroups, which
 * the picker needs before it opens. Picking a type or receiving an ADD_SUCCESS QuestionEvent
 * triggers a refresh.
 */
package com.mineren.eryida.ui.fragment;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.mineren.eryida.model.JsonQuestion;
import com.mineren.eryida.model.JsonQuestionTypeList;
import com.mineren.eryida.model.Original.Question;
import com.mineren.eryida.model.Original.QuestionType;
import com.mineren.eryida.model.QuestionList;
import com.mineren.eryida.model.event.QuestionEvent;
import com.mineren.eryida.prefs.PreferencesFactory;
import com.mineren.eryida.ui.activity.AskQuestionActivity;
import com.mineren.eryida.ui.activity.MyQuestionActivity;
import com.mineren.eryida.ui.activity.QuestionDetailActivity;
import com.mineren.eryida.ui.adapter.MyQuestionTypeAdapter;
import com.mineren.eryida.ui.adapter.QuestionAdapter;
import com.mineren.eryida.ui.popupwindow.SelectQuestionPopUpWindow;
import com.mineren.eryida.utils.DensityUtil;
import com.mineren.eryida.utils.LoginHelper;
import com.mineren.eryida.utils.RecyclerViewRefresh;
import com.mineren.eryida.utils.ToastUtil;
import com.mineren.eryida.widget.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 答疑解惑
 */

public class QuestionFragment extends Fragment implements AdapterView.OnItemClickListener, PopUpItemClickListener, OnItemClickListener, LoadLayoutListener {

    @BindView(R.id.loading_layout)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.srl)
    SwipeRefreshLayout mSrl;
    @BindView(R.id.rv_question)
    RecyclerView mRv;
    @BindView(R.id.ll_bar)
    LinearLayout mBar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_mine)
    TextView mTvMine;
    @BindView(R.id.fab_question)
    ImageView mFabQuestion;

    private QuestionAdapter mAdapter;
    /**
     * Question types from getQuestionType; null until that call succeeds, and the picker refuses
     * to open while it is null or empty.
     */
    ArrayList<QuestionType> mGroups;
    ArrayList<Question> mQuestions;

    /**
     * Index into mGroups of the type last picked, used to highlight and scroll to it when the
     * picker reopens.
     */
    private int mSelectPosition = 0;
    /**
     * Whether the picker is open; drives the up or down arrow beside the title.
     */
    private boolean isShow;
    private SelectQuestionPopUpWindow mSelectQuestionPopUp;
    /**
     * Type id sent as questiontype; keeps its initial value until a type is picked.
     */
    private String mType = "0";

    private RecyclerViewRefresh<Question> mViewRefresh;
    /**
     * Request parameters reused across requests; initMap overwrites each key before every call.
     */
    private HashMap<String, String> map;

    public static Fragment newInstance() {
        return new QuestionFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onQuestionEvent receives events for
        // the fragment's whole lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_question, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * map is created first because every request through sendRequest fills it; the type request
     * starts here so the picker usually has data by the time the bar is tapped.
     */
    private void initView() {
        map = new HashMap<>();
        mTvTitle.setText(R.string.question);
        setTitleDrawable(isShow);
        mAdapter = new QuestionAdapter(getActivity());
        mAdapter.setOnItemClickListener(this);
        mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRv.setAdapter(mAdapter);
        mViewRefresh = new RecyclerViewRefresh<Question>(getActivity(), mSrl, mLoadingLayout, mRv, mAdapter);
        // Registering this fragment as load listener lets the helper ask for each page through
        // sendRequest.
        mViewRefresh.addLoadLayoutListener(this);
        mAdapter.addMoreDatas(mQuestions);
        getQuestionType();
    }

    /**
     * Attached by the view binding to all three views, each through a debounced click listener;
     * the switch picks the action by view id.
     */
    @OnClick({R.id.fab_question, R.id.ll_bar, R.id.tv_mine})
    void ClickButton(View view) {
        switch (view.getId()) {
            case R.id.fab_question://新建答疑解惑
                AskQuestionActivity.enter(getActivity());
                break;
            case R.id.ll_bar:
                showQuestionTypePopWindow(view);
                break;
            case R.id.tv_mine://我的问题
                MyQuestionActivity.enter(getActivity());
                break;
        }

    }

    /**
     * Puts the arrow at the title's right: pull_up while the picker is open, pull_down otherwise.
     */
    private void setTitleDrawable(boolean isShow) {
        Drawable drawable;
        if (isShow) {
            drawable = getActivity().getResources().getDrawable(R.drawable.pull_up);
        } else {
            drawable = getActivity().getResources().getDrawable(R.drawable.pull_down);
        }
        mTvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);//画在右边
    }

    private void showQuestionTypePopWindow(View v) {

        // With no types loaded yet, a toast is shown and the type request is retried instead of
        // opening an empty picker.
        if (mGroups == null || mGroups.size() == 0) {
            ToastUtil.show("暂无类型信息，请稍后再试");
            getQuestionType();
            return;
        }
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.popupwindow_select_question_list, null);
        ListView listView = contentView.findViewById(R.id.lv_group);
        MyQuestionTypeAdapter adapter = new MyQuestionTypeAdapter(getActivity(), mGroups);
        adapter.setSelectItem(mSelectPosition);
        listView.setAdapter(adapter);
        listView.setSelection(mSelectPosition);
        // The picker is 150 by 190 dp, converted to pixels for the current screen density.
        mSelectQuestionPopUp = new SelectQuestionPopUpWindow(contentView, DensityUtil.dip2px(getActivity(), 150), DensityUtil.dip2px(getActivity(), 190));
        mSelectQuestionPopUp.setOnItemClickListener(this);
        // A background plus focusability lets touches outside the window and the back key dismiss
        // it.
        mSelectQuestionPopUp.setBackgroundDrawable(new BitmapDrawable());
        mSelectQuestionPopUp.setFocusable(true);
        isShow = true;
        setTitleDrawable(true);
        // Dropped below the bar, offset 105 dp to the right and pulled 6 dp up.
        mSelectQuestionPopUp.showAsDropDown(v, DensityUtil.dip2px(getActivity(), 105), -DensityUtil.dip2px(getActivity(), 6));
        // List taps go to onItemClick(AdapterView...) below, while the popup itself reports to
        // this fragment through PopUpItemClickListener.
        listView.setOnItemClickListener(this);
    }

    /**
     * Handles a type chosen in the picker: picking position 2 stores 2 in mSelectPosition, sets
     * mType to the id of mGroups entry 2, flips the arrow down, shows that type's name in the
     * title and refreshes, so the next request carries the new questiontype.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mSelectQuestionPopUp != null) {
            mSelectQuestionPopUp.dismiss();
            mSelectPosition = position;
            mType = String.valueOf(mGroups.get(position).getId());
            isShow = false;
            setTitleDrawable(false);
            mTvTitle.setText(String.format(getString(R.string.question_type), mGroups.get(position).getQATypeName()));
            mViewRefresh.onRefresh();
        }
    }

    /**
     * Called by the popup through PopUpItemClickListener to keep isShow and the arrow in step with
     * its open state.
     */
    @Override
    public void isShow(boolean isShow) {

        this.isShow = isShow;
        setTitleDrawable(isShow);

    }

    @Override
    public void onItemClick(View v, int position) {
        QuestionDetailActivity.enter(getActivity(), QuestionDetailActivity.TYPE_USER, mAdapter.getItem(position).getId());
    }

    @Override
    public void onItemClickListener(int position) {

    }

    @Override
    public void onItemLongClick(View v, int position) {

    }

    /**
     * Paging values come from the refresh helper so each request asks for the page it expects;
     * ismyquestion is always sent as "2".
     */
    private void initMap() {
        map.put("page_index", mViewRefresh.getCurrentPage());
        map.put("page_size", mViewRefresh.getPageSize());
        map.put("accountid", PreferencesFactory.getUserPref().getAccountID());
        map.put("questiontype", mType);
        map.put("ismyquestion", "2");
    }

    private Call<JsonQuestion> questionCall;

    private void getData() {
        initMap();
        questionCall = AppClient.retrofit().create(Api.class).Question(map);
        questionCall.enqueue(new Callback<JsonQuestion>() {
            @Override
            public void onResponse(Call<JsonQuestion> call, Response<JsonQuestion> response) {

                // A cancelled call, as after onDestroy, returns without touching the helper.
                if (call.isCanceled()) {
                    return;
                }
                if (response.isSuccessful()) {
                    JsonQuestion data = response.body();
                    if (data != null) {
                        // When ensureToken returns false, neither a success nor an error message
                        // is sent for this request.
                        if (LoginHelper.ensureToken(getActivity(), data.getToken())) {
                            if (data.getCode() == 1) {
                                QuestionList questionList = data.getData();
                                if (questionList != null) {
                                    // Hands the page of questions and the server's total record
                                    // count to the helper.
                                    mViewRefresh.sendHanlderSuccessMessage(0, questionList.getListOnlineQAnew(), data.getRecordCount());
                                } else {
                                    // A reply with code 1 but no data object is still reported as
                                    // success, with a null list.
                                    mViewRefresh.sendHanlderSuccessMessage(0, null, data.getRecordCount());
                                }
                            } else {
                                // Any code other than 1, a missing body or an HTTP error status is
                                // reported to the helper as an error.
                                mViewRefresh.sendHandlerErrorMessage(1);
                            }
                        }
                    } else {
                        mViewRefresh.sendHandlerErrorMessage(1);
                    }
                } else {
                    mViewRefresh.sendHandlerErrorMessage(1);
                }
            }

            @Override
            public void onFailure(Call<JsonQuestion> call, Throwable t) {
                if (call.isCanceled()) {
                    return;
                }

                mViewRefresh.sendHandlerErrorMessage(1);
            }
        });
    }

    @Override
    public void sendRequest() {
        getData();
    }

    private Call<JsonQuestionTypeList> typeCall;

    /**
     * Fetches the question types for the picker with the account id and a fixed "1". Only a reply
     * with code 1 and a non-null data object replaces mGroups; failures are ignored, so
     * showQuestionTypePopWindow retries while the list is still empty.
     */
    private void getQuestionType() {
        typeCall = AppClient.retrofit().create(Api.class).QuestionType(PreferencesFactory.getUserPref().getAccountID(), "1");
        typeCall.enqueue(new Callback<JsonQuestionTypeList>() {
            @Override
            public void onResponse(Call<JsonQuestionTypeList> call, Response<JsonQuestionTypeList> response) {
                if (response.isSuccessful()) {
                    JsonQuestionTypeList data = response.body();
                    if (data != null) {
                        if (LoginHelper.ensureToken(getActivity(), data.getToken())) {
                            if (data.getCode() == 1) {
                                if (data.getData() != null) {
                                    mGroups = (ArrayList<QuestionType>) data.getData().getListQAType();
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonQuestionTypeList> call, Throwable t) {

            }
        });
    }

    @Subscribe
    public void onQuestionEvent(QuestionEvent event) {
        // Only ADD_SUCCESS triggers a refresh; other codes are ignored.
        if (event.code == QuestionEvent.ADD_SUCCESS) {
            mViewRefresh.onRefresh();
        }
    }

    /**
     * Pending calls are cancelled before the helper is cleared, so the list callback's isCanceled
     * check keeps it from reporting to a cleared helper.
     */
    @Override
    public void onDestroy() {
        if (typeCall != null) {
            typeCall.cancel();
        }
        if (questionCall != null) {
            questionCall.cancel();
        }
        if (mViewRefresh != null) {
            mViewRefresh.clear();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
