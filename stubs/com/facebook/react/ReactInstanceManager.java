/*
 * Stand-in for React Native's com.facebook.react.ReactInstanceManager (React Native is a
 * JavaScript host whose bridge needs native libraries that cannot load on this JVM). When the
 * first React screen starts, createReactContextInBackground makes the React context (a
 * ReactApplicationContext) and the packages' native modules, as the real host does; here it
 * happens at once on the calling thread, and no JavaScript runs.
 */
package com.facebook.react;

import android.content.Context;
import android.util.Log;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;

import java.util.ArrayList;
import java.util.List;

public class ReactInstanceManager {

    private static final String TAG = "ReactNative";

    private final Context mApplicationContext;
    private final List<ReactPackage> mPackages;
    private ReactContext mCurrentReactContext;

    ReactInstanceManager(Context applicationContext, List<ReactPackage> packages) {
        mApplicationContext = applicationContext;
        mPackages = packages;
    }

    public void createReactContextInBackground() {
        if (mCurrentReactContext != null) {
            return;
        }
        ReactApplicationContext reactContext = new ReactApplicationContext(mApplicationContext);
        List<NativeModule> modules = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (ReactPackage reactPackage : mPackages) {
            for (NativeModule module : reactPackage.createNativeModules(reactContext)) {
                modules.add(module);
                names.add(module.getName());
            }
        }
        reactContext.initializeWithNativeModules(modules);
        mCurrentReactContext = reactContext;
        String line = "React context created, native modules " + names;
        Log.i(TAG, line);
        System.out.println(TAG + ": " + line);
    }

    public ReactContext getCurrentReactContext() {
        return mCurrentReactContext;
    }
}
