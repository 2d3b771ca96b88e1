/*
 * Keeps a process-wide list of open activities so they can all be finished at once; addActivity
 * lists each activity at most once.
 */
package com.mineren.eryida.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 保存已打开的页面，用于一次关闭全部页面（退出应用）
 */
public class ActivityContainer {

    /**
     * Holds strong references, so a listed activity stays reachable until removeActivity is called
     * for it.
     */
    private static final List<Activity> sActivities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        if (!sActivities.contains(activity)) {
            sActivities.add(activity);
        }
    }

    public static void removeActivity(Activity activity) {
        sActivities.remove(activity);
    }

    public static void finishAllActivity() {
        // 复制一份：finish 之后 onDestroy 会调用 removeActivity
        List<Activity> activities = new ArrayList<>(sActivities);
        // Clearing before the loop means removeActivity calls made while activities finish find
        // nothing to remove.
        sActivities.clear();
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
