/*
 * Stand-in for the JPush Android SDK (cn.jpush.android.api.JPushInterface), which no reachable
 * registry serves. Only the members the app calls. There is no push service here to register
 * with, stop or resume: init, initCrashHandler, stopPush and resumePush only log, onResume and
 * onPause do nothing. setAlias answers its callback on the main thread with result 0 and the
 * alias, as the SDK does when the alias is set. A push reaches the app as the broadcast that
 * MyJPushReceiver handles.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class JPushInterface {

    private static final String TAG = "JPushInterface";

    public static void init(Context context) {
        Log.d(TAG, "init");
    }

    public static void initCrashHandler(Context context) {
        Log.d(TAG, "initCrashHandler");
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void stopPush(Context context) {
        Log.d(TAG, "stopPush");
    }

    public static void resumePush(Context context) {
        Log.d(TAG, "resumePush");
    }

    public static void setAlias(Context context, final String alias, final TagAliasCallback callback) {
        Log.d(TAG, "setAlias " + alias);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(0, alias, null);
            }
        });
    }
}
