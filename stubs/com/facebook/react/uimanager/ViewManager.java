/*
 * Stand-in for React Native's com.facebook.react.uimanager.ViewManager (React Native is a
 * JavaScript host whose bridge needs native libraries that cannot load on this JVM): a native view
 * type for JavaScript. The app registers none.
 */
package com.facebook.react.uimanager;

public abstract class ViewManager {
}
