/*
 * Stand-in for React Native's com.facebook.react.bridge.ReactContextBaseJavaModule (React Native
 * is a JavaScript host whose bridge needs native libraries that cannot load on this JVM): a
 * native module that keeps its React context; getConstants gives the constants exported to
 * JavaScript (none unless overridden).
 */
package com.facebook.react.bridge;

import java.util.Map;

public abstract class ReactContextBaseJavaModule implements NativeModule {

    private final ReactApplicationContext mReactApplicationContext;

    public ReactContextBaseJavaModule() {
        mReactApplicationContext = null;
    }

    public ReactContextBaseJavaModule(ReactApplicationContext reactContext) {
        mReactApplicationContext = reactContext;
    }

    protected final ReactApplicationContext getReactApplicationContext() {
        return mReactApplicationContext;
    }

    public Map<String, Object> getConstants() {
        return null;
    }
}
