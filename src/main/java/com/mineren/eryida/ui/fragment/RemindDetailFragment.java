/*
 * Shows a paged list of reminder messages for either the college or the learning center, chosen by
 * the fragmentFlag argument. A RecyclerViewRefresh helper asks for pages through sendRequest;
 * getData sends the stored user's ids, the source flag and the helper's paging values, then
 * reports the result back to the helper. Tapping a message opens its detail, and a RemindEvent
 * with isRead set marks the item at its position as read.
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
import com.mineren.eryida.model.JsonRemindList;
import com.mineren.eryida.model.Original.Remind;
import com.mineren.eryida.model.event.RemindEvent;
import com.mineren.eryida.prefs.PreferencesFactory;
import com.mineren.eryida.prefs.UserPreferences;
import com.mineren.eryida.ui.activity.RemindDetailActivity;
import com.mineren.eryida.ui.adapter.RemindAdapter;
import com.mineren.eryida.utils.LoginHelper;
import com.mineren.eryida.utils.RecyclerViewRefresh;
import com.mineren.eryida.widget.DividerItemDecoration;
import com.mineren.eryida.widget.LoadingLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RemindDetailFragment extends Fragment implements OnItemClickListener, LoadLayoutListener {

    @BindView(R.id.loading_layout)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.srl)
    SwipeRefreshLayout mSrl;
    @BindView(R.id.rv_remind)
    RecyclerView mRv;

    private RemindAdapter mAdapter;
    private List<Remind> mReminds;
    private Map<String, String> map;

    private RecyclerViewRefresh<Remind> mViewRefresh;

    /**
     * mFlag values from the fragmentFlag argument, and the collegeOrLc values they map to:
     * FLAG_COLLEGE sends "1", any other flag sends "0".
     */
    private static final int FLAG_COLLEGE = 0;
    private static final int FLAG_CENTER = 1;
    private static final String COLLEGE = "1";
    private static final String LEARNING_CENTER = "0";

    private int mFlag = FLAG_COLLEGE;

    /**
     * Taken from PreferencesFactory in initView; initMap reads the account, learning center and
     * student ids from it.
     */
    private UserPreferences user;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // A missing fragmentFlag key reads as 0, that is FLAG_COLLEGE.
        mFlag = bundle.getInt("fragmentFlag");
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_remind_detail, container,
                false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * map and user are set up here because every request made through sendRequest reads both.
     */
    private void initView() {
        mAdapter = new RemindAdapter(getActivity());
        mAdapter.setOnItemClickListener(this);
        mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRv.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, 25, 0, 0.5f, R.color.white, R.color.line_bar));
        mRv.setAdapter(mAdapter);
        mAdapter.addMoreDatas(mReminds);
        map = new HashMap<>();
        user = PreferencesFactory.getUserPref();
        mViewRefresh = new RecyclerViewRefresh<Remind>(getActivity(), mSrl, mLoadingLayout, mRv, mAdapter);
        mViewRefresh.addLoadLayoutListener(this);
    }

    /**
     * The position is passed along so a later RemindEvent can mark the same adapter item as read.
     */
    @Override
    public void onItemClick(View v, int position) {
        RemindDetailActivity.enter(getActivity(), mAdapter.getItem(position).getMessageId(), position);
    }

    @Override
    public void onItemLongClick(View v, int position) {

    }

    /**
     * Rebuilds the request map before each call; with mFlag 1 (FLAG_CENTER) collegeOrLc is "0",
     * and with the default FLAG_COLLEGE it is "1".
     */
    private void initMap() {
        map.put("accountid", user.getAccountID());
        map.put("lcid", user.getLcId());
        map.put("studentid", user.getStudentId());
        if (mFlag == FLAG_COLLEGE)
            map.put("collegeOrLc", COLLEGE);
        else
            map.put("collegeOrLc", LEARNING_CENTER);
        map.put("page_index", mViewRefresh.getCurrentPage());
        map.put("page_size", mViewRefresh.getPageSize());

    }

    @Override
    public void sendRequest() {
        getData();
    }

    /**
     * Kept so onDestroy can cancel the pending request.
     */
    private Call<JsonRemindList> call;

    private void getData() {
        initMap();
        call = AppClient.retrofit().create(Api.class).MessageList(map);
        call.enqueue(new Callback<JsonRemindList>() {
            @Override
            public void onResponse(Call<JsonRemindList> call, Response<JsonRemindList> response) {
                // A cancelled call, as after onDestroy, returns before touching the helper.
                if (call.isCanceled()) {
                    return;
                }
                if (response.isSuccessful()) {
                    JsonRemindList data = response.body();
                    if (data != null) {
                        // If ensureToken returns false, no success or error is reported for this
                        // request.
                        if (LoginHelper.ensureToken(getActivity(), data.getToken())) {
                            if (data.getCode() == 1) {
                                // The page is also stored in mReminds before it goes to the helper
                                // with the total record count.
                                mReminds = data.getData();
                                mViewRefresh.sendHanlderSuccessMessage(0, mReminds, data.getRecordCount());
                            } else {
                                // A code other than 1, a missing body or an HTTP error status is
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
            public void onFailure(Call<JsonRemindList> call, Throwable t) {
                if (call.isCanceled()) {
                    return;
                }
                mViewRefresh.sendHandlerErrorMessage(1);
            }
        });
    }

    /**
     * The pending call is cancelled before the helper is cleared, so its callbacks exit on
     * isCanceled instead of posting to a cleared helper.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (call != null) {
            call.cancel();
        }
        mViewRefresh.clear();
        EventBus.getDefault().unregister(this);
    }

    /**
     * remindEvent.position is used as an adapter index; events with isRead false are ignored, and
     * otherwise the item is marked read with 1 and the list is redrawn.
     */
    @Subscribe
    public void onEvent(RemindEvent remindEvent) {
        if (remindEvent.isRead) {
            mAdapter.getItem(remindEvent.position).setRead(1);
            mAdapter.notifyDataSetChanged();
        }
    }
}
