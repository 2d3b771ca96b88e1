/*
 * Lists Q&A questions page by page and lets the user filter them by type through a drop-down
 * popup. onCreate registers with EventBus, binds the views and hands the swipe layout, loading
 * layout, list and adapter to RecyclerViewRefresh, which calls back sendRequest to fetch a page.
 * getData builds each query from the current page, page size, account and selected type. Question
 * types load once at start into mGroups, and they are fetched again if the popup is opened while
 * that list is empty. Picking a type, or a QuestionEvent with code 1, calls onRefresh, and
 * onDestroy cancels both calls and unregisters.
 */
package com.mineren.eryida.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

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

public class QuestionActivity extends BaseToolBarActivity implements AdapterView.OnItemClickListener,
    PopUpItemClickListener, OnItemClickListener, LoadLayoutListener {

  @BindView(R.id.loading_layout) LoadingLayout mLoadingLayout;
  @BindView(R.id.srl) SwipeRefreshLayout mSrl;
  @BindView(R.id.ll_bar) LinearLayout mBar;
  @BindView(R.id.rv_question) RecyclerView mRv;
  @BindView(R.id.tv_title) TextView mTvTitle;
  @BindView(R.id.tv_mine) TextView mTvMine;
  @BindView(R.id.tv_back_cc) TextView mBackBtn;
  @BindView(R.id.fab_question) ImageView mFabQuestion;
  /**
   * Query parameters reused by every page request; initMap overwrites all five keys each time, so
   * no stale value survives.
   */
  private HashMap<String, String> map;
  private QuestionAdapter mAdapter;
  private Call<JsonQuestionTypeList> typeCall;
  private Call<JsonQuestion> questionCall;
  /**
   * Whether the type popup is open; it only decides which arrow drawable the title shows.
   */
  private boolean isShow;
  /**
   * Index into mGroups of the chosen type, used to highlight that type and scroll to it when the
   * popup is rebuilt.
   */
  private int mSelectPosition = 0;
  private SelectQuestionPopUpWindow mSelectQuestionPopUp;
  /**
   * Id of the selected question type, sent as questiontype; it stays "0" until a type is picked.
   */
  private String mType = "0";
  private RecyclerViewRefresh<Question> mViewRefresh;
  ArrayList<Question> mQuestions;
  ArrayList<QuestionType> mGroups;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    EventBus.getDefault().register(this);
    setContentView(R.layout.fragment_question);
    ButterKnife.bind(this);
    initView();
  }

  private void initView() {
    map = new HashMap<>();
    mTvTitle.setText(R.string.question);
    // isShow is still false here, so the title starts with the pull-down arrow.
    setTitleDrawable(isShow);
    mAdapter = new QuestionAdapter(this);
    mAdapter.setOnItemClickListener(this);
    mRv.setLayoutManager(new LinearLayoutManager(this));
    mRv.setAdapter(mAdapter);
    // This activity is registered as the LoadLayoutListener, so page loads come back through
    // sendRequest.
    mViewRefresh = new RecyclerViewRefresh<>(this, mSrl, mLoadingLayout, mRv, mAdapter);
    mViewRefresh.addLoadLayoutListener(this);
    mAdapter.addMoreDatas(mQuestions);
    // Types are requested up front so the popup usually has data by the time the bar is tapped.
    getQuestionType();
  }

  @OnClick({ R.id.ll_bar, R.id.tv_mine, R.id.fab_question, R.id.tv_back_cc })
  void ClickButton(View view) {
    switch (view.getId()) {
      case R.id.ll_bar:
        showQuestionTypePopWindow(view);
        break;
      case R.id.tv_mine:
        MyQuestionActivity.enter(this);
        break;
      case R.id.fab_question:
        AskQuestionActivity.enter(this);
        break;
      case R.id.tv_back_cc:
        this.finish();
        break;
      default:
    }
  }

  /**
   * The arrow goes on the right side of the title: pull_up while the popup is open, pull_down
   * otherwise.
   */
  private void setTitleDrawable(boolean show) {
    Drawable arrowDrawable;
    if (show) {
      arrowDrawable = getResources().getDrawable(R.drawable.pull_up);
    } else {
      arrowDrawable = getResources().getDrawable(R.drawable.pull_down);
    }
    mTvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDrawable, null);
  }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // The null check ignores clicks before any popup has been built; position indexes mGroups
    // directly, in the order MyQuestionTypeAdapter was given.
    if (mSelectQuestionPopUp != null) {
      mSelectQuestionPopUp.dismiss();
      mSelectPosition = position;
      mType = String.valueOf(mGroups.get(position).getId());
      isShow = false;
      setTitleDrawable(isShow);
      mTvTitle.setText(String.format(getString(R.string.question_type),
              mGroups.get(position).getQATypeName()));
      // Calls onRefresh on RecyclerViewRefresh now that mType holds the new type.
      mViewRefresh.onRefresh();
    }
  }

  private void showQuestionTypePopWindow(View view) {
    // Opening the popup with no types shows a toast and starts another type request instead, so a
    // failed first load can be retried by tapping again.
    if (mGroups == null || mGroups.size() == 0) {
      ToastUtil.show("暂无类型信息，请稍后再试");
      getQuestionType();
      return;
    }
    LayoutInflater inflater = LayoutInflater.from(this);
    View root = inflater.inflate(R.layout.popupwindow_select_question_list, null);
    ListView listView = root.findViewById(R.id.lv_group);
    MyQuestionTypeAdapter adapter = new MyQuestionTypeAdapter(this, mGroups);
    adapter.setSelectItem(mSelectPosition);
    listView.setAdapter(adapter);
    listView.setSelection(mSelectPosition);
    // The popup is rebuilt on every open with a fresh adapter, sized 150 by 190 dp and converted
    // to pixels for the screen density.
    mSelectQuestionPopUp = new SelectQuestionPopUpWindow(root,
        DensityUtil.dip2px(this, 150), DensityUtil.dip2px(this, 190));
    mSelectQuestionPopUp.setOnItemClickListener(this);
    // A background drawable plus focus is what lets a PopupWindow close on an outside touch or a
    // back press.
    mSelectQuestionPopUp.setBackgroundDrawable(new BitmapDrawable());
    mSelectQuestionPopUp.setFocusable(true);
    isShow = true;
    setTitleDrawable(isShow);
    // Anchored below the bar, shifted 105 dp right and 6 dp up.
    mSelectQuestionPopUp.showAsDropDown(view, DensityUtil.dip2px(this, 105),
        -DensityUtil.dip2px(this, 6));
    listView.setOnItemClickListener(this);
  }

  /**
   * Callback from the popup listener interface that keeps isShow and the arrow in step with the
   * visibility the popup reports.
   */
  @Override public void isShow(boolean isShow) {
    this.isShow = isShow;
    setTitleDrawable(isShow);
  }

  @Override public void onItemClick(View view, int position) {
    QuestionDetailActivity.enter(this, QuestionDetailActivity.TYPE_USER,
            mAdapter.getItem(position).getId());
  }

  @Override public void onItemClickListener(int position) {

  }

  @Override public void onItemLongClick(View view, int position) {

  }

  private void initMap() {
    // Page index and size come from RecyclerViewRefresh, so the paging state lives there rather
    // than in this activity.
    map.put("page_index", mViewRefresh.getCurrentPage());
    map.put("page_size", mViewRefresh.getPageSize());
    map.put("accountid", PreferencesFactory.getUserPref().getAccountID());
    map.put("questiontype", mType);
    // ismyquestion is always sent as 2 from this screen.
    map.put("ismyquestion", "2");
  }

  private void getData() {
    initMap();
    questionCall = AppClient.retrofit().create(Api.class).Question(map);
    questionCall.enqueue(new Callback<JsonQuestion>() {
      @Override public void onResponse(Call<JsonQuestion> call, Response<JsonQuestion> response) {
        // A call cancelled in onDestroy returns here before touching mViewRefresh, which onDestroy
        // clears.
        if (call.isCanceled()) {
          return;
        }
        if (response.isSuccessful()) {
          JsonQuestion jsonQuestion = response.body();
          if (jsonQuestion != null) {
            // When ensureToken returns false, nothing at all is sent to mViewRefresh for this
            // page.
            if (LoginHelper.ensureToken(QuestionActivity.this.getBaseContext(),
                jsonQuestion.getToken())) {
              if (jsonQuestion.getCode() == 1) {
                QuestionList questionList = jsonQuestion.getData();
                if (questionList != null) {
                  // Message 0 means success and carries the page items and the total record count;
                  // a null data block still reports the count, with a null list.
                  mViewRefresh.sendHanlderSuccessMessage(0,
                      questionList.getListOnlineQAnew(),
                      jsonQuestion.getRecordCount());
                } else {
                  mViewRefresh.sendHanlderSuccessMessage(0, null,
                      jsonQuestion.getRecordCount());
                }
              } else {
                // Every error path sends message 1: a code other than 1, an empty body, an
                // unsuccessful response or a transport failure.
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

      @Override public void onFailure(Call<JsonQuestion> call, Throwable t) {
        if (call.isCanceled()) {
          return;
        }
        mViewRefresh.sendHandlerErrorMessage(1);
      }
    });
  }

  private void getQuestionType() {
    typeCall = AppClient.retrofit()
        .create(Api.class)
        .QuestionType(PreferencesFactory.getUserPref().getAccountID(),
            "1");
    typeCall.enqueue(new Callback<JsonQuestionTypeList>() {
      @Override
      public void onResponse(Call<JsonQuestionTypeList> call, Response<JsonQuestionTypeList> response) {
        if (response.isSuccessful()) {
          JsonQuestionTypeList jsonQuestionTypeList = response.body();
          if (jsonQuestionTypeList != null && LoginHelper.ensureToken(
              QuestionActivity.this.getBaseContext(), jsonQuestionTypeList.getToken())) {
            if (jsonQuestionTypeList.getCode() == 1) {
              if (jsonQuestionTypeList.getData() != null) {
                // The list is cast to ArrayList. Any non-success leaves mGroups as it was, and
                // showQuestionTypePopWindow treats a null or empty mGroups as missing.
                mGroups = (ArrayList<QuestionType>) jsonQuestionTypeList.getData().getListQAType();
              }
            }
          }
        }
      }

      // Failures are not reported; the next popup open retries through showQuestionTypePopWindow.
      @Override public void onFailure(Call<JsonQuestionTypeList> call, Throwable t) {
      }
    });
  }

  @Override public void sendRequest() {
    getData();
  }

  /**
   * Received through EventBus; only code 1 triggers onRefresh, and other codes are ignored.
   */
  @Subscribe public void onQuestionEvent(QuestionEvent event) {
    if (event.code == QuestionEvent.ADD_SUCCESS) {
      mViewRefresh.onRefresh();
    }
  }

  /**
   * Both calls are cancelled before mViewRefresh is cleared, so late getData callbacks see
   * isCanceled and return early; unregister pairs with the register in onCreate.
   */
  @Override public void onDestroy() {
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

  public static void enter(Context context) {
    Intent intent = new Intent(context, QuestionActivity.class);
    context.startActivity(intent);
  }
}
