package com.mineren.eryida.React;

import android.os.Bundle;

import com.facebook.react.ReactActivity;

/**
 * 承载 React 页面：组件名取自 moduleName，启动参数取自 urlParams，标题为 urlParams 中的 title
 */
public class CCReactActivity extends ReactActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getLaunchOptions().getString(RouterManager.TITLE_KEY));
    }

    @Override
    protected String getMainComponentName() {
        return getIntent().getStringExtra("moduleName");
    }

    @Override
    protected Bundle getLaunchOptions() {
        return getIntent().getBundleExtra("urlParams");
    }
}
