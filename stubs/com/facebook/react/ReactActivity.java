/*
 * Stand-in for React Native's com.facebook.react.ReactActivity (React Native is a JavaScript host
 * whose bridge needs native libraries that cannot load on this JVM). An activity for one
 * component: onCreate starts getMainComponentName() with getLaunchOptions() through the app's
 * ReactNativeHost (creating the React context and native modules on first use) and shows both
 * in a plain TextView. In the real library the launch options come from its ReactActivityDelegate;
 * here a subclass overrides getLaunchOptions().
 */
package com.facebook.react;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public abstract class ReactActivity extends AppCompatActivity {

    protected String getMainComponentName() {
        return null;
    }

    protected Bundle getLaunchOptions() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ReactRootView rootView = new ReactRootView(this);
        ReactNativeHost host = ((ReactApplication) getApplication()).getReactNativeHost();
        rootView.startReactApplication(host.getReactInstanceManager(), getMainComponentName(), getLaunchOptions());
        setContentView(rootView);
    }
}
