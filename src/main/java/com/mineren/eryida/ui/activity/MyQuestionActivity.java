/*
 * Shows the signed-in user's own questions in a paged, pull-to-refresh list and opens a question's
 * detail screen on tap. RecyclerViewRefresh drives the paging: its listener calls sendRequest,
 * which fills the query map from the refresher's current page and page size and sends it through
 * Retrofit. The callback reports results or errors back through the refresher's handler messages.
 * An EventBus subscription reloads the list after a question is added, and onDestroy unregisters,
 * cancels the pending call and clears the refresher, in that order.
 */
package com.mineren.eryida.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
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
import com.mineren.eryida.model.JsonQuestion;
import com.mineren.eryida.model.Original.Question;
import com.mineren.eryida.model.QuestionList;
import com.mineren.eryida.model.event.QuestionEvent;
import com.mineren.eryida.prefs.PreferencesFactory;
import com.mineren.eryida.ui.adapter.MyQuestionAdapter;
import com.mineren.eryida.utils.LoginHelper;
import com.mineren.eryida.utils.RecyclerViewRefresh;
import com.mineren.eryida.widget.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyQuestionActivity extends BaseToolBarActivity implements OnItemClickListener, LoadLayoutListener {

    /**
     * Sent unchanged as the questiontype parameter on every request.
     */
    private static final String GET_QUESTION_MINE_FIELD = "0";
    @BindView(R.id.rv_question_mine)
    RecyclerView mRv;
    @BindView(R.id.super_toolbar)
    Toolbar toolbar;
    private MyQuestionAdapter mAdapter;
    @BindView(R.id.loading_layout)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.srl)
    SwipeRefreshLayout mSrl;
    @BindView(R.id.fab_question)
    ImageView mFabQuestion;
    private RecyclerViewRefresh<Question> mViewRefresh;
    /**
     * Reused for every request; initMap overwrites all five keys, so no value from an earlier page
     * is left behind.
     */
    private Map<String, String> map;
    /**
     * Holds only the latest request, so onDestroy can cancel it.
     */
    private Call<JsonQuestion> call;
    private ArrayList<Question> mQuestions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_question);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        setSupportActionBar(toolbar);
        setTitle("我的提问");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initView();
    }

    private void initView() {
        map = new HashMap<>();
        mAdapter = new MyQuestionAdapter(this);
        mAdapter.setOnItemClickListener(this);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setAdapter(mAdapter);
        // Joins the swipe layout, the loading layout, the list and the adapter, and calls back
        // into sendRequest through the listener added on the next line.
        mViewRefresh = new RecyclerViewRefresh<>(this, mSrl, mLoadingLayout, mRv, mAdapter);
        mViewRefresh.addLoadLayoutListener(this);
        mAdapter.addMoreDatas(mQuestions);
    }

    public static void enter(Context context) {
        context.startActivity(new Intent(context, MyQuestionActivity.class));
    }

    @OnClick(R.id.fab_question)
    void askQuestion() {
        AskQuestionActivity.enter(this);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes the adapter's current items, and the id of that item is passed on
        // as the question to open.
        QuestionDetailActivity.enter(this, QuestionDetailActivity.TYPE_MINE, mAdapter.getItem(position).getId());
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }

    private void initMap() {
        // Page index and size are read from the refresher on each call, so paging state lives
        // there rather than in this activity.
        map.put("page_index", mViewRefresh.getCurrentPage());
        map.put("page_size", mViewRefresh.getPageSize());
        map.put("accountid", PreferencesFactory.getUserPref().getAccountID());
        map.put("questiontype", GET_QUESTION_MINE_FIELD);
        map.put("ismyquestion", "1");
    }

    private void getData() {
        initMap();
        // A new Call is built each time because a Retrofit Call can be enqueued only once.
        call = AppClient.retrofit().create(Api.class).Question(map);
        call.enqueue(new Callback<JsonQuestion>() {
            @Override
            public void onResponse(Call<JsonQuestion> call, Response<JsonQuestion> response) {
                // A cancelled call means the screen is closing, so nothing is reported to the
                // refresher.
                if (call.isCanceled()) {
                    return;
                }
                if (response.isSuccessful()) {
                    JsonQuestion body = response.body();
                    if (body != null) {
                        // When ensureToken returns false, the response is dropped and the
                        // refresher gets neither a success nor an error message.
                        if (LoginHelper.ensureToken(MyQuestionActivity.this, body.getToken())) {
                            if (body.getCode() == 1) {
                                QuestionList questionList = body.getData();
                                if (questionList != null) {
                                    // A body with code 1 but no data is still reported as success,
                                    // with a null list and the record count.
                                    mViewRefresh.sendHanlderSuccessMessage(0, questionList.getListOnlineQAnew(), body.getRecordCount());
                                } else {
                                    mViewRefresh.sendHanlderSuccessMessage(0, null, body.getRecordCount());
                                }
                            } else {
                                // Every other outcome sends the same error message 1, whether it
                                // is a non-1 code, an empty body, an HTTP error or a network
                                // failure.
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

    @Subscribe
    public void onQuestionEvent(QuestionEvent event){
        // Only ADD_SUCCESS triggers a reload, and other event codes are ignored.
        if (event.code == QuestionEvent.ADD_SUCCESS){
            mViewRefresh.onRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // call is still null if no request has been sent yet.
        if (call != null) {
            call.cancel();
        }
        // Runs after cancel; the cancelled callback returns early and never touches the cleared
        // refresher.
        mViewRefresh.clear();
        super.onDestroy();
    }
}
