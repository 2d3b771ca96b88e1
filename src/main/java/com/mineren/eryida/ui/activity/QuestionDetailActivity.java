/*
 * Shows the reply thread of one online question, identified by the "onlineQaID" extra, in a list
 * fed by RecyclerViewRefresh. getData requests Api.QuestionDetail with the stored account ID, and
 * its callback passes either the reply list or an error code to mViewRefresh. The "questionType"
 * extra decides two things: whether the submit button (labelled with the pump string) is shown,
 * and whether the title names the first reply's creator. The submit button opens PumpActivity for
 * a result; a matching result shows a toast, refreshes the list and posts
 * QuestionEvent.ADD_SUCCESS. onDestroy cancels the pending call before clearing mViewRefresh.
 */
package com.mineren.eryida.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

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
import com.mineren.eryida.model.JsonQuestionDetail;
import com.mineren.eryida.model.Original.Question;
import com.mineren.eryida.model.QaReply;
import com.mineren.eryida.model.event.QuestionEvent;
import com.mineren.eryida.prefs.PreferencesFactory;
import com.mineren.eryida.ui.adapter.QuestionDetailAdapter;
import com.mineren.eryida.utils.LoginHelper;
import com.mineren.eryida.utils.RecyclerViewRefresh;
import com.mineren.eryida.utils.TextUtil;
import com.mineren.eryida.utils.ToastUtil;
import com.mineren.eryida.widget.DividerItemDecoration;
import com.mineren.eryida.widget.LoadingLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuestionDetailActivity extends BaseToolBarActivity implements LoadLayoutListener {
    /**
     * TYPE_MINE shows the submit button; TYPE_USER, the default when the extra is missing, hides
     * it and lets the title show the creator's name.
     */
    public static final int TYPE_MINE = 0;
    public static final int TYPE_USER = 1;
    @BindView(R.id.loading_layout)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.srl)
    SwipeRefreshLayout mSrl;
    @BindView(R.id.bind_mobile_toolbar)
    Toolbar        toolbar;
    @BindView(R.id.rv_question_detail)
    RecyclerView   mRv;
    @BindView(R.id.tv_cancel)
    TextView       mTvCancel;
    @BindView(R.id.tv_submit)
    TextView       mTvSubmit;
    private int type;
    /**
     * Kept so onDestroy can cancel it; both callbacks return early once it is cancelled.
     */
    private Call<JsonQuestionDetail> call;
    private RecyclerViewRefresh<Question> mViewRefresh;
    private QuestionDetailAdapter  mAdapter;
    /**
     * Replaced by the list from each successful response and then handed to mViewRefresh.
     */
    private ArrayList<Question> mQuestionDetails;
    private String              mQAID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_detail);
        ButterKnife.bind(this);
        // These extra keys must match the ones written by enter.
        type = getIntent().getIntExtra("questionType", TYPE_USER);
        mQAID = getIntent().getStringExtra("onlineQaID");
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar ran on the line
        // before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The listener is set again on every onStart; the null check covers a toolbar that has not
        // been bound.
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }

    public static void enter(Context context, int questionType, String qaid) {
        Intent intent = new Intent(context, QuestionDetailActivity.class);
        intent.putExtra("questionType", questionType);
        intent.putExtra("onlineQaID", qaid);
        context.startActivity(intent);
    }

    private void initView() {
        mTvCancel.setVisibility(View.GONE);
        // Only TYPE_MINE shows the button, but its label is set in every case.
        mTvSubmit.setVisibility(type == TYPE_MINE ? View.VISIBLE : View.GONE);
        mTvSubmit.setText(R.string.pump);
        mAdapter = new QuestionDetailAdapter(this);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL,15,0,0.5f));
        mRv.setAdapter(mAdapter);
        // mViewRefresh drives the swipe layout, the loading layout and the list together; this
        // activity registers as its LoadLayoutListener, so its sendRequest is the only route into
        // getData.
        mViewRefresh = new RecyclerViewRefresh<>(this, mSrl, mLoadingLayout, mRv, mAdapter);
        mViewRefresh.addLoadLayoutListener(this);
        mAdapter.addMoreDatas(mQuestionDetails);
    }

    @OnClick(R.id.tv_submit)
    void onSubmitPump(){
        Intent intent = new Intent(this,PumpActivity.class);
        intent.putExtra("onlineQaID",mQAID);
        // PUMP_REQ_CODE ties this launch to the check in onActivityResult.
        startActivityForResult(intent, PUMP_REQ_CODE);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match; any other result, including a cancelled PumpActivity, changes
        // nothing.
        if (requestCode==PUMP_REQ_CODE&&resultCode==PUMP_RESULT_CODE){
            ToastUtil.showCenterImageToast(this, R.drawable.right, "追问成功");
            // The list is refreshed before the event is posted, so this screen reloads whatever
            // other subscribers do.
            mViewRefresh.onRefresh();
            EventBus.getDefault().post(new QuestionEvent(QuestionEvent.ADD_SUCCESS));
        }
    }

    public static final int PUMP_REQ_CODE=1025;
    public static final int PUMP_RESULT_CODE=2046;
    private void getData() {
        call = AppClient.retrofit().create(Api.class).QuestionDetail(PreferencesFactory.getUserPref().getAccountID(), mQAID);
        call.enqueue(new Callback<JsonQuestionDetail>() {
            @Override
            public void onResponse(Call<JsonQuestionDetail> call, Response<JsonQuestionDetail> response) {
                if (call.isCanceled()) {
                    return;
                }
                if (response.isSuccessful()) {
                    JsonQuestionDetail body = response.body();
                    if (body != null) {
                        // If ensureToken returns false, no message at all reaches mViewRefresh for
                        // this response.
                        if (LoginHelper.ensureToken(QuestionDetailActivity.this, body.getToken())) {
                            // Code 1 counts as success; any other code is reported as error 1, the
                            // same as a null body or an HTTP failure.
                            if (body.getCode() == 1) {
                                QaReply data = body.getData();
                                if (data != null) {
                                    // The cast needs getListQAReply to return an ArrayList or
                                    // null; any other List type throws ClassCastException.
                                    mQuestionDetails = (ArrayList<Question>) data.getListQAReply();
                                    // The title changes only when all of these hold: TYPE_USER, a
                                    // non-empty list, and a non-empty creator on the first reply.
                                    // For example, a creator of "Li" is formatted into
                                    // whos_question.
                                    if (type == TYPE_USER && mQuestionDetails != null && !mQuestionDetails.isEmpty()
                                            && !TextUtil.isEmpty(mQuestionDetails.get(0).getCreator())) {
                                        setTitle(String.format(getString(R.string.whos_question), mQuestionDetails.get(0).getCreator()));
                                    }
                                    mViewRefresh.sendHanlderSuccessMessage(0, mQuestionDetails, body.getRecordCount());
                                } else {
                                    // A null data object is still reported as success, with a null
                                    // list and the record count.
                                    mViewRefresh.sendHanlderSuccessMessage(0, null, body.getRecordCount());
                                }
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
            public void onFailure(Call<JsonQuestionDetail> call, Throwable t) {
                // A cancelled call sends nothing, so mViewRefresh is not messaged after onDestroy
                // has cleared it.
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

    @Override
    protected void onDestroy() {
        // The call is cancelled before mViewRefresh.clear(), so a late callback sees isCanceled
        // and returns.
        if (call != null) {
            call.cancel();
        }
        mViewRefresh.clear();
        super.onDestroy();
    }
}
