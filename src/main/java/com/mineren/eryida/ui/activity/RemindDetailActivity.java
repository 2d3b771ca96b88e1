/*
 * Shows one reminder message: the "Id" extra is sent to Api.MessageDetail along with the stored
 * account ID and student ID. A response with code 1 and non-null data fills the title, publish
 * line and content views. Only when the message reports isRead() == 1 and a list position was
 * passed does it post RemindEvent(true, position). Any other response, and any failure, leaves the
 * views unchanged. The call is cancelled in onDestroy.
 */
package com.mineren.eryida.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mineren.eryida.R;
import com.mineren.eryida.base.Api;
import com.mineren.eryida.base.client.AppClient;
import com.mineren.eryida.model.JsonRemindDetail;
import com.mineren.eryida.model.Original.Remind;
import com.mineren.eryida.model.event.RemindEvent;
import com.mineren.eryida.prefs.PreferencesFactory;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RemindDetailActivity extends BaseToolBarActivity {
    @BindView(R.id.super_toolbar)
    Toolbar  toolbar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_publish)
    TextView mTvPublish;
    @BindView(R.id.tv_content)
    TextView mTvContent;

    private Call<JsonRemindDetail> call;
    private String                 mMessageId;
    /**
     * -1 means the caller gave no position, and it stops the RemindEvent from being posted.
     */
    private int                mPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remind_detail);
        ButterKnife.bind(this);
        mMessageId = getIntent().getStringExtra("Id");
        // -1 is the default when no "position" extra is present.
        mPosition = getIntent().getIntExtra("position",-1);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getData();
    }

    /**
     * The extra keys here must match the "Id" and "position" reads in onCreate.
     */
    public static void enter(Context context, String messageId, int position) {
        Intent intent = new Intent(context, RemindDetailActivity.class);
        intent.putExtra("Id", messageId);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    private void getData() {
        // The request is started once, from onCreate; there is no retry or refresh path.
        call = AppClient.retrofit().create(Api.class).MessageDetail(PreferencesFactory.getUserPref().getAccountID(),
                mMessageId, PreferencesFactory.getUserPref().getStudentId());
        call.enqueue(new Callback<JsonRemindDetail>() {
            @Override
            public void onResponse(Call<JsonRemindDetail> call, Response<JsonRemindDetail> response) {
                if (response.isSuccessful()) {
                    JsonRemindDetail body = response.body();
                    // Only code 1 with a non-null body is used; any other code is dropped without
                    // telling the user.
                    if (body != null && body.getCode() == 1) {
                        Remind remind = body.getData();
                        if (remind != null) {
                            mTvTitle.setText(remind.getTitle());
                            // publish_date is formatted with the message type name first and the
                            // creation date second, so its placeholders must follow that order.
                            mTvPublish.setText(String.format(getString(R.string.publish_date), remind.getMessageTypeName(), remind.getCreateDate()));
                            mTvContent.setText(remind.getContent());
                            // Both conditions are needed: the read flag must be exactly 1, and a
                            // real position must have been passed.
                            if (remind.isRead() == 1&&mPosition!=-1){
                                EventBus.getDefault().post(new RemindEvent(true,mPosition));
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonRemindDetail> call, Throwable t) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling keeps a late response from writing into views whose bindings may already be
        // cleared.
        if (call != null) {
            call.cancel();
        }
        super.onDestroy();
    }
}
