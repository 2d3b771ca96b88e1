/*
 * Shows toasts from any thread. Each public method hands its work to runOnMain, which runs it at
 * once on the main thread or posts it to a main-looper Handler. Plain toasts use the application
 * instance as context. The centered variant builds, in code, a rounded dark panel with an icon
 * above the text and shows it as a custom toast view.
 */
package com.mineren.eryida.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mineren.eryida.base.CustomApplication;

/**
 * Toast 工具类
 */
public class ToastUtil {

    /**
     * Created with the main looper, so it can be built and used from any thread.
     */
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    public static void show(final String msg) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                // The application context lets the toast outlive the screen that asked for it.
                Toast.makeText(CustomApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void show(int resId) {
        // The string is resolved on the caller's thread; only the toast itself moves to the main
        // thread.
        show(CustomApplication.getInstance().getString(resId));
    }

    /**
     * 屏幕中间显示的 Toast，图标在上，文字在下
     */
    public static void showCenterImageToast(final Context context, final int drawableRes, final String msg) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                // Pixel sizes are derived from density: at 3.0 the padding is (int) 48.5 = 48 px
                // and the corner radius is 24 px.
                float density = context.getResources().getDisplayMetrics().density;
                int padding = (int) (16 * density + 0.5f);

                LinearLayout layout = new LinearLayout(context);
                layout.setOrientation(LinearLayout.VERTICAL);
                layout.setGravity(Gravity.CENTER);
                layout.setPadding(padding, padding, padding, padding);
                GradientDrawable background = new GradientDrawable();
                // ARGB color: alpha 0xCC is about 80% opaque black.
                background.setColor(0xCC000000);
                background.setCornerRadius(8 * density);
                layout.setBackground(background);

                ImageView imageView = new ImageView(context);
                imageView.setImageResource(drawableRes);
                layout.addView(imageView, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

                TextView textView = new TextView(context);
                textView.setText(msg);
                textView.setTextColor(Color.WHITE);
                textView.setGravity(Gravity.CENTER);
                LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Half the padding separates icon and text, 24 px at density 3.0.
                textParams.topMargin = padding / 2;
                layout.addView(textView, textParams);

                // Only the Toast itself uses the application context; the views inside were built
                // with the passed context and take its theme.
                Toast toast = new Toast(context.getApplicationContext());
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.setDuration(Toast.LENGTH_SHORT);
                // Custom toast views are deprecated from API 30, where they are not shown while
                // the app is in the background.
                toast.setView(layout);
                toast.show();
            }
        });
    }

    public static void showCenterImageToast(Context context, int drawableRes, int strRes) {
        // context.getString throws Resources.NotFoundException if strRes is not a string resource.
        showCenterImageToast(context, drawableRes, context.getString(strRes));
    }

    /**
     * Toast 只能在主线程显示（下载回调等可能不在主线程）
     */
    private static void runOnMain(Runnable runnable) {
        // The looper comparison also works on threads without a looper, where myLooper returns
        // null.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            sMainHandler.post(runnable);
        }
    }
}
