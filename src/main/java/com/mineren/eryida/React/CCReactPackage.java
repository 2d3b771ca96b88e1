/*
 * Registers three native modules with React Native, all built with the same application context:
 * request constants, routing and device info. It contributes no view managers.
 */
package com.mineren.eryida.React;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CCReactPackage implements ReactPackage {


    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        List<NativeModule> list  = new ArrayList<>();
        list.add(new RequestManager(reactContext));
        list.add(new  RouterManager(reactContext));
        list.add(new DeviceInfoManager(reactContext));
        return list;
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // An empty list, because this package supplies no custom native views.
        return Arrays.<ViewManager>asList();
    }
}
