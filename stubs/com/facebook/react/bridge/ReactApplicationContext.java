/*
 * Stand-in for React Native's com.facebook.react.bridge.ReactApplicationContext (React Native is
 * a JavaScript host whose bridge needs native libraries that cannot load on this JVM): the React
 * context built on the application context, handed to the native modules.
 */
package com.facebook.react.bridge;

import android.content.Context;

public class ReactApplicationContext extends ReactContext {

    public ReactApplicationContext(Context context) {
        super(context.getApplicationContext());
    }
}
