/*
 * Stand-in for React Native's com.facebook.react.modules.core.DefaultHardwareBackBtnHandler
 * (React Native is a JavaScript host whose bridge needs native libraries that cannot load on this
 * JVM): the activity's own back handling, used when JavaScript does not take the back press.
 */
package com.facebook.react.modules.core;

public interface DefaultHardwareBackBtnHandler {

    void invokeDefaultOnBackPressed();
}
