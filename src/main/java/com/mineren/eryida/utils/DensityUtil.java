/*
 * Converts dp to pixels and reports the screen size in pixels. The plain size comes from the
 * resources' display metrics; the real size comes from the default display and includes the system
 * bars.
 */
package com.mineren.eryida.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * 尺寸换算与屏幕尺寸
 */
public class DensityUtil {

    /**
     * dp 转 px（四舍五入）
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive values to the nearest pixel: 10 dp at density
        // 2.75 is 27.5 + 0.5 = 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 屏幕可用宽度（不含系统装饰）
     */
    public static int getWidthInPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 屏幕可用高度（不含系统装饰）
     */
    public static int getHeightInPx(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 屏幕真实宽度（含状态栏、导航栏）
     */
    public static int getRealWidthInPx(Context context) {
        return getRealMetrics(context).widthPixels;
    }

    /**
     * 屏幕真实高度（含状态栏、导航栏）
     */
    public static int getRealHeightInPx(Context context) {
        return getRealMetrics(context).heightPixels;
    }

    /**
     * A fresh DisplayMetrics is filled on each call, so the result follows the current rotation.
     */
    private static DisplayMetrics getRealMetrics(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // getRealMetrics counts the status and navigation bars, unlike widthPixels and
        // heightPixels from resources.
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        return metrics;
    }
}
