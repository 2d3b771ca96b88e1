/*
 * Sizes, animates and shows a PopupWindow built elsewhere, whose content is popupView. Most show
 * methods first call initPopupWindow with a TYPE_ constant. That sets width and height from the
 * full display size, then applies the dismiss behaviour stored by setCancelAndOutSideOnClick.
 * Those flags are read only at show time, so set them before showing. The animation style is set
 * just before each show call.
 */
package com.mineren.eryida.widget;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.mineren.eryida.R;

/**
 * popupWindow弹框的帮助类
 */

public class PopupWindowHelper {

    /**
     * These values choose a size in initPopupWindow. TYPE_RIGHT_SAMESISEWITHNAVIGATION is used
     * only by showSameSizeWithNavigation.
     */
    public static final int TYPE_BOTTOM = 1;
    public static final int TYPE_RIGHT = 2;
    public static final int TYPE_CENTER = 3;
    /**
     * 右侧，大小是小的1个浏览面板
     */
    public static final int TYPE_RIGHT_SAMESISEWITHNAVIGATION = 4;
    public static final int TYPE_RIGHT_HORIZON = 5;

    private PopupWindow mPopupWindow;

    private View popupView;

    /**
     * Both default to true, so the back key and outside touches dismiss the popup.
     */
    private boolean isCancelable = true;
    private boolean outSideOnClick = true;


    public PopupWindowHelper(View popupView, PopupWindow popupWindow) {
        this.popupView = popupView;
        this.mPopupWindow = popupWindow;
    }

    public void setCancelAndOutSideOnClick(boolean isCancelAble, boolean outSideOnClick) {
        this.isCancelable = isCancelAble;
        this.outSideOnClick = outSideOnClick;
    }

    /**
     * The isShowing check makes this a no-op when the popup is already hidden.
     */
    public void dismiss() {
        if (this.mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    public void showAsDropDown(View anchor, int type) {
        initPopupWindow(type);
        mPopupWindow.setAnimationStyle(R.style.AnimationFromBottom);
        mPopupWindow.showAsDropDown(anchor);
    }

    /**
     * 在屏幕底部显示
     */
    public void showAsWindowHalf(View parent, int type) {
        initPopupWindow(type);
        mPopupWindow.setAnimationStyle(R.style.AnimationFromBottom);
        mPopupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    public void showFromBottom(View parent, int type) {
        initPopupWindow(type);
        mPopupWindow.setAnimationStyle(R.style.AnimationFromBottom);
        mPopupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    public void showFromRight(View parent, int type) {
        initPopupWindow(type);
        mPopupWindow.setAnimationStyle(R.style.AnimationFromRight);
        mPopupWindow.showAtLocation(parent, Gravity.RIGHT, 0, 0);
    }

    public void showSameSizeWithNavigation(View parent, int type) {
        // Unlike the other show methods, this skips initPopupWindow. For example, a parent 1200 px
        // wide gives width 1200*5/6 = 1000. The height copies the parent's measured height, so the
        // parent must already be measured. Any other type keeps the window's current size.
        if (type == TYPE_RIGHT_SAMESISEWITHNAVIGATION) {
            mPopupWindow.setHeight(parent.getMeasuredHeight());
            mPopupWindow.setWidth(parent.getWidth() * 5 / 6);
        }

        mPopupWindow.setFocusable(true);
        setOnclickShowPopu(isCancelable, outSideOnClick);
        mPopupWindow.setAnimationStyle(R.style.AnimationFromRight);
        mPopupWindow.showAtLocation(parent, Gravity.RIGHT, 0, 35);
    }

    /**
     * When cancelable, focus plus a non-null transparent background lets the window take the back
     * key and outside touches, and outsideTouchable decides whether outside taps dismiss it.
     * Otherwise, only the back key listener on popupView dismisses it.
     */
    public void setOnclickShowPopu(boolean cancelable, boolean outsideTouchable) {
        if (cancelable) {
            mPopupWindow.setFocusable(true);
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mPopupWindow.setOutsideTouchable(outsideTouchable);
        } else {
            popupView.setOnKeyListener((v, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    mPopupWindow.dismiss();
                }
                // Returning false leaves the key event unconsumed, so it can still reach other
                // handlers.
                return false;
            });
        }
    }


    public void initPopupWindow(int type) {
        //初始化mPopupWindow
        if (type == TYPE_RIGHT) {
            // On a display 1080 px wide this gives 360 px, a third of the width, at full height.
            int width = (getSystemWidht()) / 3;
            mPopupWindow.setWidth(width);
            mPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        } else if (type == TYPE_BOTTOM) {
            mPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        } else if (type == TYPE_CENTER) {
            // On a display 1920 px tall this gives 1536 px. The int cast truncates any fraction.
            int height = (int) ((getSystemHeight()) * 0.8f);
            mPopupWindow.setHeight(height);
            mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        } else if (type == TYPE_RIGHT_HORIZON) {
            //横向分布的
            mPopupWindow.setHeight(getSystemHeight() * 3 / 4);
            mPopupWindow.setWidth(getSystemWidht() * 1 / 2);
        }
        // Runs for every type, so unlisted type values keep the existing size but still get the
        // dismiss behaviour.
        setOnclickShowPopu(isCancelable, outSideOnClick);
    }

    /**
     * Resources.getSystem() reports whole-display metrics in pixels, not the size of any window or
     * parent view.
     */
    private int getSystemWidht() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    private int getSystemHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
