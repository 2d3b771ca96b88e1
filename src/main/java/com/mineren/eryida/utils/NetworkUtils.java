/*
 * Reports the active network's type, or -1 when none is connected, and builds a simple online
 * check on that.
 */
package com.mineren.eryida.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态
 */
public class NetworkUtils {

    /**
     * 当前连接类型：ConnectivityManager.TYPE_WIFI / TYPE_MOBILE / 其他类型；无可用网络时返回 -1
     */
    public static int connectedType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return -1;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return -1;
        }
        // These are ConnectivityManager type constants: TYPE_MOBILE is 0 and TYPE_WIFI is 1. So 0
        // is a valid connected result, and only -1 means offline.
        return info.getType();
    }

    public static boolean isNetworkAvailable(Context context) {
        return connectedType(context) != -1;
    }
}
