/*
 * Stand-in for React Native's com.facebook.react.ReactRootView (React Native is a JavaScript host
 * whose bridge needs native libraries that cannot load on this JVM). Here it is only used by the
 * ReactFragment and ReactActivity stand-ins: starting the component makes the host create its
 * React context and native modules, and the view is a plain TextView that shows the component
 * name and its launch options (one "key: value" line each, keys sorted) in place of the
 * JavaScript UI.
 */
package com.facebook.react;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class ReactRootView extends TextView {

    private static final String TAG = "ReactNative";

    ReactRootView(Context context) {
        super(context);
    }

    void startReactApplication(ReactInstanceManager reactInstanceManager, String moduleName, Bundle initialProperties) {
        reactInstanceManager.createReactContextInBackground();
        StringBuilder text = new StringBuilder(String.valueOf(moduleName));
        if (initialProperties != null) {
            List<String> keys = new ArrayList<>(initialProperties.keySet());
            Collections.sort(keys);
            for (String key : keys) {
                text.append('\n').append(key).append(": ").append(initialProperties.get(key));
            }
        }
        setText(text);
        String line = "running " + text.toString().replace('\n', ' ');
        Log.i(TAG, line);
        System.out.println(TAG + ": " + line);
    }
}
