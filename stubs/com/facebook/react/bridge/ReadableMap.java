/*
 * Stand-in for React Native's com.facebook.react.bridge.ReadableMap (React Native is a JavaScript
 * host whose bridge needs native libraries that cannot load on this JVM): a map passed between
 * JavaScript and Java.
 */
package com.facebook.react.bridge;

import java.util.HashMap;

public interface ReadableMap {

    HashMap<String, Object> toHashMap();
}
