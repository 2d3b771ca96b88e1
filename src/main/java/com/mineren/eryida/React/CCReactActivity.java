/*
 * Hosts a React Native screen whose component and initial props come from the launching intent.
 * The "moduleName" extra names the component, and the "urlParams" bundle serves both as launch
 * options and as the source of the window title. The delegate reads both back through the activity
 * when it needs them.
 */
package com.mineren.eryida.React;

import android.os.Bundle;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;

/**
 * 承载 React 页面：组件名取自 moduleName，启动参数取自 urlParams，标题为 urlParams 中的 title
 */
public class CCReactActivity extends ReactActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getUrlParams().getString(RouterManager.TITLE_KEY));
    }

    @Override
    protected String getMainComponentName() {
        return getIntent().getStringExtra("moduleName");
    }

    /**
     * 代理在 Activity 构造时创建，那时还没有 intent：组件名与启动参数在用到时再取
     */
    @Override
    protected ReactActivityDelegate createReactActivityDelegate() {
        return new ReactActivityDelegate(this, null) {
            @Override
            public String getMainComponentName() {
                return CCReactActivity.this.getMainComponentName();
            }

            @Override
            protected Bundle getLaunchOptions() {
                // Launch options become the root component's initial props, so every key in
                // urlParams, including the title, reaches the JS side.
                return getUrlParams();
            }
        };
    }

    private Bundle getUrlParams() {
        return getIntent().getBundleExtra("urlParams");
    }
}
