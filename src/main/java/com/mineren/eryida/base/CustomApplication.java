/*
 * Starts the app-wide pieces once per process. It publishes itself as a static singleton, starts
 * the React router with a PlatformRouterImp, and registers lifecycle callbacks that report each
 * resumed activity to CCActivityManager. It also owns the single ReactNativeHost that React
 * screens obtain through getReactNativeHost, set up with one package and no developer server.
 */
package com.mineren.eryida.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.mineren.eryida.React.CCActivityManager;
import com.mineren.eryida.React.CCReactPackage;
import com.mineren.eryida.React.PlatformRouterImp;
import com.mineren.eryida.React.RouterManager;

import java.util.Arrays;
import java.util.List;

/**
 * 应用入口：保存实例，启动 React 路由，并记录当前显示的 Activity
 */
public class CustomApplication extends Application implements ReactApplication {

    /**
     * Set in onCreate, so getInstance returns null to anything that calls it before
     * Application.onCreate has run.
     */
    private static CustomApplication sInstance;

    private final ReactNativeHost mReactNativeHost = new ReactNativeHost(this) {
        @Override
        protected List<ReactPackage> getPackages() {
            // Only CCReactPackage is registered, so the host offers JS just the modules and views
            // that package provides.
            return Arrays.<ReactPackage>asList(new CCReactPackage());
        }

        // JS 已打包进应用，不连接开发服务器
        @Override
        protected boolean getUseDeveloperSupport() {
            return false;
        }
    };

    public static CustomApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the router starts, so code run from startRCTWith can already reach
        // getInstance.
        sInstance = this;
        RouterManager.startRCTWith(new PlatformRouterImp());
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Only resume updates the record and none of these callbacks clears it, so it
                // holds the most recently resumed activity even after that activity pauses.
                CCActivityManager.getInstance().setCurrentActivity(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    @Override
    public ReactNativeHost getReactNativeHost() {
        return mReactNativeHost;
    }
}
