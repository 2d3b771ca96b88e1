/*
 * Shows one notice. Its title, author, date and attachment count come from an API request, and its
 * body loads as a web page whose URL is built from the notice id. onCreate starts both, and
 * neither waits for the other. A progress bar tracks the page load and hides one second after the
 * load completes. onDestroy cancels the API request.
 */
package com.mineren.eryida.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mineren.eryida.R;
import com.mineren.eryida.base.Api;
import com.mineren.eryida.base.client.AppClient;
import com.mineren.eryida.model.JsonNoticeDetail;
import com.mineren.eryida.model.Original.Notice;
import com.mineren.eryida.prefs.PreferencesFactory;
import com.mineren.eryida.utils.LoginHelper;
import com.mineren.eryida.utils.TextUtil;
import com.mineren.eryida.utils.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NoticeDetailActivity extends BaseToolBarActivity {
    @BindView(R.id.super_toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_publish)
    TextView mTvPublish;
    @BindView(R.id.tv_attachment)
    TextView mTvAttachMent;
    @BindView(R.id.progress_web_view)
    WebView mWv;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    /**
     * Read from the intent, and used for both the API request and the web page URL.
     */
    private String mNoticeId;
    /**
     * Kept so onDestroy can cancel the detail request.
     */
    private Call<JsonNoticeDetail> call;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_detail);
        ButterKnife.bind(this);
        // The key matches the one written by enter.
        mNoticeId = getIntent().getStringExtra("Id");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getNoticeDetail();
        loadWebView();
    }

    private void loadWebView() {
        // The settings below turn off caching, so the page is fetched fresh on each open. They
        // also fit the page to the screen width and allow pinch zoom without on-screen zoom
        // buttons.
        WebSettings webSettings = mWv.getSettings();
        // 设置WebView属性，能够执行Javascript脚本
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        // Appends a fixed token to the WebView's default user agent instead of replacing it.
        webSettings.setUserAgentString(mWv.getSettings().getUserAgentString()
                + " Rong/2.0");
        webSettings.setSupportZoom(true);
        webSettings.setSaveFormData(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        mWv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                Log.d("webView progress",newProgress+"");
                // At 100, the bar hides after a 1000 ms delay. Any lower value shows the bar again
                // and sets its progress, so a later page load brings it back.
                if (newProgress == 100) {
                    mProgressBar.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mProgressBar.setVisibility(View.GONE);
                        }
                    }, 1000);
                } else {
                    if (mProgressBar.getVisibility() == View.GONE) {
                        mProgressBar.setVisibility(View.VISIBLE);
                    }
                    mProgressBar.setProgress(newProgress);
                }
            }
        });
        // The notice_url resource is a format string, and the notice id fills its placeholder.
        mWv.loadUrl(String.format(getString(R.string.notice_url), mNoticeId));
    }

    private void getNoticeDetail() {
        // Sends the stored account id together with the notice id.
        call = AppClient.retrofit().create(Api.class).NoticDetail(PreferencesFactory.getUserPref().getAccountID(), mNoticeId);
        call.enqueue(new Callback<JsonNoticeDetail>() {
            @Override
            public void onResponse(Call<JsonNoticeDetail> call, Response<JsonNoticeDetail> response) {
                // A non-success HTTP status, an empty body or a failed token check leaves the
                // views unchanged and shows no message.
                if (response.isSuccessful()) {
                    JsonNoticeDetail body = response.body();
                    if (body != null) {
                        if (LoginHelper.ensureToken(NoticeDetailActivity.this,body.getToken())) {
                            if (body.getCode() == 1) {
                                Notice data = body.getData();
                                mTvTitle.setText(data.getTitle());
                                mTvPublish.setText(String.format(getString(R.string.publish_date),data.getAuther(),data.getPublishDateTime()));
                                // The file count is compared as a string. "0" hides the attachment
                                // line, and any other value, such as "3", is shown through the
                                // attachment_count format.
                                if (!TextUtil.isEquals(data.getFileCount(),"0")) {
                                    mTvAttachMent.setText(String.format(getString(R.string.attachment_count), data.getFileCount()));
                                }else {
                                    mTvAttachMent.setVisibility(View.GONE);
                                }
                            } else {
                                ToastUtil.show(body.getMessage());
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonNoticeDetail> call, Throwable t) {
                // Only a network failure shows the request-failed toast.
                ToastUtil.show(R.string.request_fail);
            }
        });
    }

    public static void enter(Context context,String noticeId) {
        Intent intent = new Intent(context, NoticeDetailActivity.class);
        intent.putExtra("Id",noticeId);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Cancels the detail request if it is still running when the screen closes.
        if (call != null){
            call.cancel();
        }
        super.onDestroy();
    }
}
