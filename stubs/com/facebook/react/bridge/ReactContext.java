/*
 * Stand-in for React Native's com.facebook.react.bridge.ReactContext (React Native is a
 * JavaScript host whose bridge needs native libraries that cannot load on this JVM). There is no
 * JavaScript to receive events: the one JavaScript module, RCTDeviceEventEmitter, logs each
 * emitted event's name and map (android.util.Log tag "RCTDeviceEventEmitter", and System.out).
 * getNativeModule finds a native module the host created, as in the real library.
 */
package com.facebook.react.bridge;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;

import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.util.ArrayList;
import java.util.List;

public class ReactContext extends ContextWrapper {

    private static final String EMITTER_TAG = "RCTDeviceEventEmitter";

    private final List<NativeModule> mNativeModules = new ArrayList<>();

    private final DeviceEventManagerModule.RCTDeviceEventEmitter mDeviceEventEmitter =
            new DeviceEventManagerModule.RCTDeviceEventEmitter() {
                @Override
                public void emit(String eventName, Object data) {
                    String line = "emit " + eventName + " " + data;
                    Log.i(EMITTER_TAG, line);
                    System.out.println(EMITTER_TAG + ": " + line);
                }
            };

    public ReactContext(Context base) {
        super(base);
    }

    /** Stand-in only: the host hands over the native modules it created (the real context gets them from its CatalystInstance). */
    public void initializeWithNativeModules(List<NativeModule> nativeModules) {
        mNativeModules.addAll(nativeModules);
    }

    public <T> T getJSModule(Class<T> jsInterface) {
        return jsInterface.cast(mDeviceEventEmitter);
    }

    public <T extends NativeModule> T getNativeModule(Class<T> nativeModuleInterface) {
        for (NativeModule module : mNativeModules) {
            if (nativeModuleInterface.isInstance(module)) {
                return nativeModuleInterface.cast(module);
            }
        }
        return null;
    }
}
