/*
 * Small system helpers. They read the app's version code from the package manager, hide the soft
 * keyboard for an activity, and check whether a given activity is the resumed one named by a class
 * name.
 */
package com.mineren.eryida.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.mineren.eryida.base.CustomApplication;

/**
 * 系统相关
 */
public class SystemUtil {

    /**
     * 当前应用的 versionCode，取不到时返回 0
     */
    public static long getAppVersionCode() {
        // Reads through the application instance rather than a passed context, so no activity is
        // needed.
        Context context = CustomApplication.getInstance();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // From API 28 the long code also carries the major version in its high 32 bits; older
            // devices offer only the int versionCode.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return info.getLongVersionCode();
            }
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * 隐藏软键盘
     */
    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With no focused view, the decor view's token still names the window, so the keyboard
            // can still be hidden.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 名为 className（简单类名或完整类名）的页面是否就是传入的 activity，且它正处于前台（resumed）。
     * 用页面自身的生命周期判断，不需要 GET_TASKS 权限。
     */
    public static boolean isForeground(Activity activity, String className) {
        if (activity == null || className == null) {
            return false;
        }
        Class<?> clazz = activity.getClass();
        // Either the simple name or the package-qualified name matches, for example
        // "LoginActivity".
        if (!className.equals(clazz.getSimpleName()) && !className.equals(clazz.getName())) {
            return false;
        }
        if (activity instanceof LifecycleOwner) {
            // AndroidX activities report RESUMED between onResume and onPause, which serves as the
            // foreground test here.
            return ((LifecycleOwner) activity).getLifecycle().getCurrentState()
                    .isAtLeast(Lifecycle.State.RESUMED);
        }
        // Plain activities fall back to window focus, which a dialog or other window on top can
        // take away even while the activity is resumed.
        return !activity.isFinishing() && activity.hasWindowFocus();
    }
}
