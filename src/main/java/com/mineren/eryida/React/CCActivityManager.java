/*
 * Process-wide singleton that remembers the current Activity weakly, so holding it never keeps
 * that Activity from being collected.
 */
package com.mineren.eryida.React;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class CCActivityManager {
    private static CCActivityManager sInstance = new CCActivityManager();
    private WeakReference<Activity>  sCurrentActivityWeakRef;

    private CCActivityManager() {

    }

    public static CCActivityManager getInstance() {
        return sInstance;
    }

    /**
     * Returns null before the first set call, or once the referenced Activity has been collected.
     */
    public Activity getCurrentActivity() {
        Activity currentActivity = null;
        if (sCurrentActivityWeakRef != null) {
            currentActivity = sCurrentActivityWeakRef.get();
        }
        return currentActivity;
    }

    public void setCurrentActivity(Activity activity) {
        sCurrentActivityWeakRef = new WeakReference<>(activity);
    }
}
