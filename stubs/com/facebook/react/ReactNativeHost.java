/*
 * Stand-in for React Native's com.facebook.react.ReactNativeHost (React Native is a JavaScript
 * host whose bridge needs native libraries that cannot load on this JVM): holds the app's
 * packages and makes the one ReactInstanceManager on first use. getUseDeveloperSupport() is
 * declared as in React Native; there is no JavaScript development server here to use it.
 */
package com.facebook.react;

import android.app.Application;

import java.util.List;

public abstract class ReactNativeHost {

    private final Application mApplication;
    private ReactInstanceManager mReactInstanceManager;

    protected ReactNativeHost(Application application) {
        mApplication = application;
    }

    public ReactInstanceManager getReactInstanceManager() {
        if (mReactInstanceManager == null) {
            mReactInstanceManager = new ReactInstanceManager(mApplication, getPackages());
        }
        return mReactInstanceManager;
    }

    protected abstract List<ReactPackage> getPackages();

    protected abstract boolean getUseDeveloperSupport();
}
