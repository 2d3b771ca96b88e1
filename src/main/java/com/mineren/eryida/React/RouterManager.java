/*
 * Routing hub between JavaScript and the native host. Bridged calls and static helpers open or
 * close screens by module name through the RCTPlatform that startRCTWith registered. Before
 * delegating, open merges preset parameters such as a title into the caller's map. Events go back
 * to JavaScript through the device event emitter. startRCTWith must run before any open or close,
 * because each of them reads the platform from the singleton.
 */
package com.mineren.eryida.React;

import android.app.Activity;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.util.HashMap;
import java.util.Map;

public class RouterManager extends ReactContextBaseJavaModule {
    public static final String TITLE_KEY = "title";
    public static final String MIXEDLIST_TYPE = "mixedListType";
    public static final String MODULENAME_WORKMIXEDLIST = "WorkMixedList";
    public static final String MODULENAME_MINESCHEDULE = "MineSchedule";
    public static final String MODULENAME_TESTPAGE = "TestPage";
    public static final String MODULENAME_MINEEVALUATES = "MineEvaluates";
    public static final String MODULENAME_SELECTVEHICLES = "SelectVehicles";
    public static final String MIXEDLIST_MODEL = "model";

    /**
     * Static and overwritten by each module that is built, so sendEvent uses the latest bridge
     * context.
     */
    public static ReactApplicationContext reactContext;

    public RouterManager(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
    }

    /** 单例对象 */
    private static final RouterManager instance = new RouterManager();

    private RouterManager() {
    }

    public static RouterManager getInstance() {
        return instance;
    }

    /** 平台Host 实现类 */
    RCTPlatform platform;
    public static void startRCTWith(RCTPlatform platform) {
        getInstance().platform = platform;
    }

    /**
     * Changes the caller's map: entries from getUrlParams overwrite keys with the same name, so a
     * preset title wins over one that was passed in. The activity is null if none was registered.
     */
    public static void open(String  moduleName, Map<String, Object> params, final Callback callback) {
        Activity activity = getInstance().cc_getCurrentActivity();
        RCTPlatform rctPlatform = RouterManager.getInstance().platform;
        Map<String, Object> urlParams = getUrlParams(moduleName);
        params.putAll(urlParams);
        rctPlatform.open(activity, moduleName, params, callback );
    }

    public static void open(String  moduleName, Map<String, Object> params) {
        Activity activity = getInstance().cc_getCurrentActivity();
        RCTPlatform rctPlatform = RouterManager.getInstance().platform;
        Map<String, Object> urlParams = getUrlParams(moduleName);
        params.putAll(urlParams);
        rctPlatform.open(activity, moduleName, params, new Callback() {
            @Override
            public void invoke(Object... args) {
            }
        }  );
    }

    @ReactMethod()
    void rct_open(String moduleName, ReadableMap params){
        // toHashMap gives a mutable HashMap, which the putAll in open requires.
        open(moduleName, params.toHashMap());
    }

    @ReactMethod
    void rct_close(String name, ReadableMap params){
        // The empty callback means nothing is reported back to JavaScript after closing.
        close(name, params, new Callback() {
            @Override
            public void invoke(Object... args) {

            }
        });
    }

    @ReactMethod()
    void logoutAction(){
    }

    @ReactMethod()
    void refreshList(){
        WritableMap params = Arguments.createMap();
        params.putString("eventProperty", "someValue");
         // Sends a fixed placeholder property, so listeners only learn that a refresh was
         // requested.
         sendEvent(reactContext, "RefreshMixedList", params);
    }

    /**
     * The last inside state that was sent. It starts false, so a first call with false emits
     * nothing.
     */
    private boolean _inside;

    public void updateVehicleDistance(boolean inside){
        // Emits only on a change: for example, the calls true, true, false send two events.
        if (_inside!=inside){
            _inside = inside;
            WritableMap params = Arguments.createMap();
            params.putBoolean("cc_inside", inside);
            sendEvent(reactContext, "updateVehicleDistance", params);
        }
    }

    @ReactMethod()
    void refreshMixListCount(){
    }

    public static void close(String moduleName, ReadableMap params, final Callback callback) {
        RCTPlatform rctPlatform = RouterManager.getInstance().platform;
        rctPlatform.close(moduleName, params.toHashMap(), callback );
    }

    public static void close(String moduleName) {
        RCTPlatform rctPlatform = RouterManager.getInstance().platform;
        // With PlatformRouterImp as the host, this empty map means no RefreshEvent is posted.
        rctPlatform.close(moduleName, new HashMap<String, Object>(), new Callback() {
            @Override
            public void invoke(Object... args) {

            }
        } );
    }

    public static void sendEvent(ReactContext reactContext, String eventName, WritableMap params) {
        reactContext
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(eventName, params);
    }

    private Activity cc_getCurrentActivity() {
        return CCActivityManager.getInstance().getCurrentActivity();
    }

    /**
     * Gives a title for three known module names and an empty map for any other, so WorkMixedList
     * gets no preset title.
     */
    static Map<String, Object> getUrlParams(String moduleName ){
        HashMap<String, Object> params = new HashMap<>();
        if ( moduleName.equals(MODULENAME_MINESCHEDULE) ){
            params.put(RouterManager.TITLE_KEY, "我的考勤");
        }else if ( moduleName.equals(MODULENAME_TESTPAGE) ){
            params.put(RouterManager.TITLE_KEY, "测试页面");
        }
        else if ( moduleName.equals(MODULENAME_MINEEVALUATES) ){
            params.put(RouterManager.TITLE_KEY, "我的评价");
        }

        return params;
    }

    /**
     * Always sets mixedListType as a string. Types 0 to 3 get their own title, and any other type
     * falls back to type 0: for example, 7 yields "0" with the type-0 title.
     */
    public static Map<String, Object> getMixedListUrlParams(int type ){
        HashMap<String, Object> params = new HashMap<>();
        params.put(RouterManager.MIXEDLIST_TYPE, String.valueOf(type)  );
        if ( type==0 ){
            params.put(RouterManager.TITLE_KEY, "预警");
        }else if ( type==1 ){
            params.put(RouterManager.TITLE_KEY, "保养");
        }else if ( type==2 ){
            params.put(RouterManager.TITLE_KEY, "事故");
        }else if ( type==3 ){
            params.put(RouterManager.TITLE_KEY, "故障");
        }else {
            params.put(RouterManager.MIXEDLIST_TYPE, String.valueOf(0)  );
            params.put(RouterManager.TITLE_KEY, "预警");
        }

        return params;
    }

    @Override
    public String getName() {
        return "RouterManager";
    }
}
