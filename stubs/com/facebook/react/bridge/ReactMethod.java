/*
 * Stand-in for React Native's com.facebook.react.bridge.ReactMethod (React Native is a JavaScript
 * host whose bridge needs native libraries that cannot load on this JVM): marks a native module's
 * method that JavaScript may call.
 */
package com.facebook.react.bridge;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ReactMethod {
}
