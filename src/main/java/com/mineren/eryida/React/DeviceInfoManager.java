/*
 * Native module exposed to JavaScript under the name DeviceInfoManager. Its only bridged method
 * reports every device as full-screen.
 */
package com.mineren.eryida.React;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class DeviceInfoManager extends ReactContextBaseJavaModule {
    /**
     * Static, so the context of the most recently built instance replaces any earlier one.
     */
    private static ReactApplicationContext reactContext;

    public DeviceInfoManager(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
    }

    @ReactMethod()
    Boolean isFullScreenDevice(){
        return true;
    }

    @Override
    public String getName() {
        return "DeviceInfoManager";
    }

    private static final String STATUSBARHEIGHT_KEY = "statusBarHeight";
}
