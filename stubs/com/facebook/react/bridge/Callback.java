/*
 * Stand-in for React Native's com.facebook.react.bridge.Callback (React Native is a JavaScript
 * host whose bridge needs native libraries that cannot load on this JVM): a callback into
 * JavaScript.
 */
package com.facebook.react.bridge;

public interface Callback {

    void invoke(Object... args);
}
