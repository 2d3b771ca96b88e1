/*
 * Lists either college notices or learning-centre notices, with paging and pull-to-refresh handled
 * by RecyclerViewRefresh. It calls sendRequest, which runs getData. The "fragmentFlag" argument
 * picks the source: 0 selects CollegeNotic, any other value selects LearningCenterNotic, and 1
 * also adds the student id to the request. Results and errors go back through mViewRefresh.
 * Tapping a notice opens NoticeDetailActivity with that notice's id.
 */
package com.mineren.eryida.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mineren.eryida.R;
import com.mineren.eryida.base.Api;
import com.mineren.eryida.base.client.AppClient;
import com.mineren.eryida.listener.LoadLayoutListener;
import com.mineren.eryida.listener.OnItemClickListener;
import com.mineren.eryida.model.JsonNoticeList;
import com.mineren.eryida.model.Original.Notice;
import com.mineren.eryida.prefs.PreferencesFactory;
import com.mineren.eryida.ui.activity.NoticeDetailActivity;
import com.mineren.eryida.ui.adapter.NoticeAdapter;
import com.mineren.eryida.utils.LoginHelper;
import com.mineren.eryida.utils.RecyclerViewRefresh;
import com.mineren.eryida.widget.LoadingLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 学院/学习中心 通知公告
 */

public class NoticeDetailFragment extends Fragment implements OnItemClickListener, LoadLayoutListener {
    @BindView(R.id.rv_notice)
    RecyclerView mRv;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.srl)
    SwipeRefreshLayout mSrl;
    /**
     * Stays 0, the college source, when the fragment has no arguments.
     */
    private int mFlag;
    private NoticeAdapter mAdapter;
    private List<Notice> mNotices;
    private Map<String, String> map;
    private RecyclerViewRefresh<Notice> mViewRefresh;
    private Call<JsonNoticeList> call;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mFlag = getArguments().getInt("fragmentFlag");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notice_detail, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        mAdapter = new NoticeAdapter(getActivity());
        mAdapter.setOnItemClickListener(this);
        mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRv.setAdapter(mAdapter);
        mAdapter.addMoreDatas(mNotices);
        // The map and mViewRefresh must both exist before any request, because initMap reads
        // paging values from mViewRefresh.
        map = new HashMap<>();
        mViewRefresh = new RecyclerViewRefresh<>(getActivity(), mSrl, loadingLayout, mRv, mAdapter);
        mViewRefresh.addLoadLayoutListener(this);
    }

    private void getData() {
        initMap();
        Api api = AppClient.retrofit().create(Api.class);
        // Any flag other than 0, not only 1, uses the learning-centre endpoint.
        if (mFlag == 0) {
            call = api.CollegeNotic(map);
        } else {
            call = api.LearningCenterNotic(map);
        }
        call.enqueue(new Callback<JsonNoticeList>() {
            @Override
            public void onResponse(Call<JsonNoticeList> call, Response<JsonNoticeList> response) {
                // Cancellation comes from onDestroy, and it stops a late response from updating
                // the list.
                if (call.isCanceled()) {
                    return;
                }
                if (response.isSuccessful()) {
                    JsonNoticeList body = response.body();
                    if (body != null) {
                        // When ensureToken returns false nothing is reported, so the loading state
                        // is left as it was.
                        if (LoginHelper.ensureToken(getActivity(), body.getToken())) {
                            if (body.getCode() == 1) {
                                // Code 1 is the only success; mNotices keeps the page that was
                                // received most recently.
                                mNotices = body.getData();
                                mViewRefresh.sendHanlderSuccessMessage(0, mNotices, body.getRecordCount());
                            } else {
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
            public void onFailure(Call<JsonNoticeList> call, Throwable t) {
                if (call.isCanceled()) {
                    return;
                }
                mViewRefresh.sendHandlerErrorMessage(1);
            }
        });
    }

    private void initMap() {
        // Each request writes the same keys again, so page_index and page_size always reflect the
        // current paging state.
        map.put("page_index", mViewRefresh.getCurrentPage());
        map.put("page_size", mViewRefresh.getPageSize());
        map.put("accountid", PreferencesFactory.getUserPref().getAccountID());
        // Only the learning-centre request at flag 1 identifies the student.
        if (mFlag == 1) {
            map.put("studentid", PreferencesFactory.getUserPref().getStudentId());
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // The adapter item at the tapped position supplies the id that NoticeDetailActivity opens.
        NoticeDetailActivity.enter(getActivity(), mAdapter.getItem(position).getId());
    }

    @Override
    public void onItemLongClick(View view, int position) {
    }

    /**
     * 发送网络请求
     */
    @Override
    public void sendRequest() {
        getData();
    }

    @Override
    public void onDestroy() {
        // Cancelling here makes the callbacks return at their isCanceled checks.
        if (call != null) {
            call.cancel();
        }
        mViewRefresh.clear();
        super.onDestroy();
    }
}
