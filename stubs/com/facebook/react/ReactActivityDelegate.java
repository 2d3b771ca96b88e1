/*
 * Stand-in for React Native's com.facebook.react.ReactActivityDelegate (React Native is a
 * JavaScript host whose bridge needs native libraries that cannot load on this JVM). Only the
 * members that ReactActivity and the app's activities use: it holds the activity's component name
 * and gives its launch options, which a subclass supplies by overriding getLaunchOptions().
 */
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;

public class ReactActivityDelegate {

    private final String mMainComponentName;

    public ReactActivityDelegate(Activity activity, String mainComponentName) {
        mMainComponentName = mainComponentName;
    }

    protected Bundle getLaunchOptions() {
        return null;
    }

    public String getMainComponentName() {
        return mMainComponentName;
    }
}
