/*
 * Stand-in for React Native's com.facebook.react.bridge.WritableMap (React Native is a JavaScript
 * host whose bridge needs native libraries that cannot load on this JVM): a map Java fills for
 * JavaScript.
 */
package com.facebook.react.bridge;

public interface WritableMap extends ReadableMap {

    void putString(String key, String value);

    void putBoolean(String key, boolean value);
}
