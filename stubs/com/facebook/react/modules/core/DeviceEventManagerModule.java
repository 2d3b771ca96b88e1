/*
 * Stand-in for React Native's com.facebook.react.modules.core.DeviceEventManagerModule (React
 * Native is a JavaScript host whose bridge needs native libraries that cannot load on this JVM):
 * only its RCTDeviceEventEmitter JavaScript module interface, which ReactContext.getJSModule gives
 * (the stand-in logs each event, as there is no JavaScript to receive it).
 */
package com.facebook.react.modules.core;

public class DeviceEventManagerModule {

    public interface RCTDeviceEventEmitter {
        void emit(String eventName, Object data);
    }
}
