/*
 * Stand-in for React Native's com.facebook.react.bridge.NativeModule (React Native is a
 * JavaScript host whose bridge needs native libraries that cannot load on this JVM): a Java
 * module that JavaScript reaches by its name.
 */
package com.facebook.react.bridge;

public interface NativeModule {

    String getName();
}
