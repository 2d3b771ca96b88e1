/*
 * Stand-in for React Native's com.facebook.react.bridge.ReactContextBaseJavaModule (React Native
 * is a JavaScript host whose bridge needs native libraries that cannot load on this JVM): a
 * native module; getConstants gives the constants exported to JavaScript (none unless
 * overridden). The app's modules keep their React context themselves.
 */
package com.facebook.react.bridge;

import java.util.Map;

public abstract class ReactContextBaseJavaModule implements NativeModule {

    public ReactContextBaseJavaModule() {
    }

    public ReactContextBaseJavaModule(ReactApplicationContext reactContext) {
    }

    public Map<String, Object> getConstants() {
        return null;
    }
}
