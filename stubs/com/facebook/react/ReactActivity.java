/*
 * Stand-in for React Native's com.facebook.react.ReactActivity (React Native is a JavaScript host
 * whose bridge needs native libraries that cannot load on this JVM). An activity for one
 * component: as in React Native, its ReactActivityDelegate is made when the activity is
 * constructed (createReactActivityDelegate(), by default from getMainComponentName()), and
 * onCreate starts the delegate's component with the delegate's launch options through the app's
 * ReactNativeHost (creating the React context and native modules on first use) and shows both
 * in a plain TextView.
 */
package com.facebook.react;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public abstract class ReactActivity extends AppCompatActivity {

    private final ReactActivityDelegate mDelegate;

    protected ReactActivity() {
        mDelegate = createReactActivityDelegate();
    }

    protected String getMainComponentName() {
        return null;
    }

    protected ReactActivityDelegate createReactActivityDelegate() {
        return new ReactActivityDelegate(this, getMainComponentName());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ReactRootView rootView = new ReactRootView(this);
        ReactNativeHost host = ((ReactApplication) getApplication()).getReactNativeHost();
        rootView.startReactApplication(host.getReactInstanceManager(), mDelegate.getMainComponentName(),
                mDelegate.getLaunchOptions());
        setContentView(rootView);
    }
}
