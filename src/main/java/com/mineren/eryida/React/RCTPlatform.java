/*
 * Contract a host implements so that RouterManager can open and close screens through it.
 */
package com.mineren.eryida.React;

import android.app.Activity;

import com.facebook.react.bridge.Callback;

import java.util.Map;

public interface RCTPlatform {
    void open(Activity activity,String  moduleName, Map<String, Object> urlParams, Callback callback);

    void close(String moduleName,  Map<String, Object> urlParams, Callback callback);
}
