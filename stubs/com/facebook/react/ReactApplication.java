/*
 * Stand-in for React Native's com.facebook.react.ReactApplication (React Native is a JavaScript
 * host whose bridge needs native libraries that cannot load on this JVM): the Application that
 * owns the ReactNativeHost.
 */
package com.facebook.react;

public interface ReactApplication {

    ReactNativeHost getReactNativeHost();
}
