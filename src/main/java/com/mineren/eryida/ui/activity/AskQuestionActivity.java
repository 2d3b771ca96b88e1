/*
 * A form for asking a question: the user enters a title and content, picks a type from a bottom
 * popup list, and may fill in a phone number and email that start with values from
 * UserPreferences. initView attaches text watchers and starts an asynchronous fetch of question
 * types into mGroups. checkSubmitEnabled keeps submit disabled until title and content are
 * non-blank and a type is chosen. onItemClick stores the chosen type id in mType. addQuestion
 * fills map through initMap and posts it; on code 1 it sends a QuestionEvent and finishes.
 * onDestroy cancels both pending calls.
 */
package com.mineren.eryida.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mineren.eryida.R;
import com.mineren.eryida.base.Api;
import com.mineren.eryida.base.client.AppClient;
import com.mineren.eryida.model.BaseResult;
import com.mineren.eryida.model.JsonQuestionTypeList;
import com.mineren.eryida.model.Original.QuestionType;
import com.mineren.eryida.model.event.QuestionEvent;
import com.mineren.eryida.prefs.PreferencesFactory;
import com.mineren.eryida.prefs.UserPreferences;
import com.mineren.eryida.ui.adapter.QuestionTypeAdapter;
import com.mineren.eryida.utils.LoginHelper;
import com.mineren.eryida.utils.SystemUtil;
import com.mineren.eryida.utils.TextUtil;
import com.mineren.eryida.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AskQuestionActivity extends BaseToolBarActivity implements TextWatcher, AdapterView.OnItemClickListener {

    @BindView(R.id.super_title)
    TextView mTitle;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.et_title)
    EditText mEtTitle;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.et_phone_number)
    EditText mEtPhoneNumber;
    @BindView(R.id.et_mail)
    EditText mEtMail;

    private Call<JsonQuestionTypeList> typeCall;
    private Call<BaseResult> addQuestionCall;
    private PopupWindow mPopUp;
    /**
     * Stays null until the type request succeeds with code 1 and non-null data.
     */
    private List<QuestionType> mGroups;
    /**
     * -1 means no type is chosen yet; checkSubmitEnabled keeps submit disabled while it is -1.
     */
    private int mType = -1;
    /**
     * Request body created at the end of initView and cleared and refilled by initMap on every
     * submit.
     */
    private Map<String,String> map;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ask_question);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mTitle.setText("提问");
        mTvSubmit.setText("提交");
        mEtTitle.addTextChangedListener(this);
        mEtContent.addTextChangedListener(this);

        UserPreferences userPref = PreferencesFactory.getUserPref();
        mEtPhoneNumber.setText(userPref.getTelephone());
        mEtMail.setText(userPref.getEmail());
        // Runs once here so submit starts disabled, because mType is still -1. The phone and mail
        // fields have no watchers and never affect the button.
        checkSubmitEnabled();
        // This is asynchronous, so mGroups may still be null when the user first opens the type
        // popup.
        getQuestionType();

        map = new HashMap<>();
    }


    @OnClick({R.id.tv_cancel, R.id.tv_submit, R.id.tv_type})
    void onClickView(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                onBackPressed();
                break;
            case R.id.tv_submit:
                addQuestion();
                break;
            case R.id.tv_type:
                // The keyboard is hidden before the popup opens at the bottom of the window.
                SystemUtil.hideKeyboard(this);
                showPopUp();
                break;
        }
    }

    public static void enter(Context context) {
        Intent intent = new Intent(context, AskQuestionActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each edit to the title or content re-checks whether submit may be enabled.
        checkSubmitEnabled();
    }

    private void showPopUp() {
        // If the types have not loaded, a toast is shown and the fetch is started again instead of
        // opening the popup; the user has to tap once more.
        if (mGroups == null || mGroups.size() == 0) {
            ToastUtil.show("正在获取提问类型,请稍后再试");
            getQuestionType();
            return;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.popupwindow_question_type, null);
        ListView lvGroup = view.findViewById(R.id.lv_group);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        // The cast assumes getListQAType returned an ArrayList, since mGroups is passed through
        // unchanged.
        QuestionTypeAdapter adapter = new QuestionTypeAdapter(this, (ArrayList<QuestionType>) mGroups);
        lvGroup.setAdapter(adapter);
        mPopUp = new PopupWindow(view);
        // A background drawable together with setFocusable lets a touch outside the popup or the
        // Back key dismiss it.
        mPopUp.setBackgroundDrawable(new BitmapDrawable());
        mPopUp.setFocusable(true);
        lvGroup.setOnItemClickListener(this);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopUp.dismiss();
            }
        });

        mPopUp.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopUp.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopUp.setAnimationStyle(R.style.AnimationFromBottom);
        mPopUp.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        // The activity window is dimmed to alpha 0.8 while the popup is shown; the dismiss
        // listener below restores 1.0 however the popup closes (item pick, cancel, outside touch).
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.8f;
        getWindow().setAttributes(params);

        mPopUp.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1.0f;
                getWindow().setAttributes(params);
            }
        });
    }

    private void checkSubmitEnabled() {
        // Trimming makes a title of only spaces count as empty; for example "   " keeps submit
        // disabled.
        if (TextUtil.isEmpty(mEtTitle.getText().toString().trim()) || TextUtil.isEmpty(mEtContent.getText().toString().trim()) || mType == -1) {
            mTvSubmit.setEnabled(false);
        } else {
            mTvSubmit.setEnabled(true);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes mGroups directly, because the adapter was built from the same list.
        mType = mGroups.get(position).getId();
        mTvType.setText(mGroups.get(position).getQATypeName());
        mTvType.setTextColor(getResources().getColor(R.color.text_color_ask_text));
        checkSubmitEnabled();
        mPopUp.dismiss();
    }

    private void getQuestionType() {
        // Reassigning typeCall keeps only the latest request, so onDestroy can cancel only that
        // one.
        typeCall = AppClient.retrofit().create(Api.class).QuestionType(PreferencesFactory.getUserPref().getAccountID(),"0");
        typeCall.enqueue(new Callback<JsonQuestionTypeList>() {
            @Override
            public void onResponse(Call<JsonQuestionTypeList> call, Response<JsonQuestionTypeList> response) {
                if (response.isSuccessful()) {
                    JsonQuestionTypeList result = response.body();
                    // The token must pass LoginHelper.ensureToken before the data is used. A code
                    // other than 1 or null data leaves mGroups unchanged.
                    if (result != null && LoginHelper.ensureToken(AskQuestionActivity.this, result.getToken())) {
                        if (result.getCode() == 1 && result.getData() != null)
                            mGroups = result.getData().getListQAType();
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonQuestionTypeList> call, Throwable t) {

            }
        });
    }

    private void initMap() {
        map.clear();
        map.put("accountid", PreferencesFactory.getUserPref().getAccountID());
        map.put("questiontype", String.valueOf(mType));
        map.put("title", mEtTitle.getText().toString());
        map.put("content", mEtContent.getText().toString());
        // Phone and email are sent only when non-blank after trimming, but the untrimmed text is
        // what goes in; title and content are never trimmed, so " abc " is sent as typed.
        if (!TextUtil.isEmpty(mEtPhoneNumber.getText().toString().trim())) {
            map.put("phone", mEtPhoneNumber.getText().toString());
        }
        if (!TextUtil.isEmpty(mEtMail.getText().toString().trim())) {
            map.put("email", mEtMail.getText().toString());
        }
    }

    private void addQuestion(){
        initMap();
        addQuestionCall = AppClient.retrofit().create(Api.class).AddQuestion(map);
        addQuestionCall.enqueue(new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                // A non-2xx response has a null body here, so nothing is shown and the form stays
                // open.
                BaseResult result = response.body();
                if (result != null) {
                    ToastUtil.show(result.getMessage());
                    if(result.getCode() == 1){
                        // Other screens subscribed on EventBus get ADD_SUCCESS before this screen
                        // finishes.
                        EventBus.getDefault().post(new QuestionEvent(QuestionEvent.ADD_SUCCESS));
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                ToastUtil.show(R.string.request_fail);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Both calls are cancelled before destruction so their callbacks do not update this
        // activity's views afterwards.
        if (typeCall != null) typeCall.cancel();
        if(addQuestionCall != null) addQuestionCall.cancel();
        super.onDestroy();
    }
}
