/*
 * Shows a web page with JavaScript enabled, taking both the toolbar title and the address from the
 * intent. enter fills those two extras from string resources for the complaint page; another
 * caller could reuse the screen with its own title and url.
 */
package com.mineren.eryida.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mineren.eryida.R;

/**
 * @desc 网页（投诉建议）：显示intent中的title，加载intent中的url
 */
public class TousuActivity extends BaseToolBarActivity {

    @BindView(R.id.super_toolbar)
    Toolbar toolbar;
    @BindView(R.id.web_view)
    WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tousu);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        setTitle(getIntent().getStringExtra("title"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mWebView.getSettings().setJavaScriptEnabled(true);
        // Without a WebViewClient, following a link would hand the page to an external browser;
        // with one, navigation stays inside the view.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void onDestroy() {
        // Releases the WebView's resources when the page closes, before super.onDestroy runs.
        mWebView.destroy();
        super.onDestroy();
    }

    public static void enter(Context context) {
        Intent intent = new Intent(context, TousuActivity.class);
        intent.putExtra("title", context.getString(R.string.user_center_tousu));
        intent.putExtra("url", context.getString(R.string.tousu_url));
        context.startActivity(intent);
    }
}
