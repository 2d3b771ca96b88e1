/*
 * ViewPager whose swipe paging stays off until setCanSlide(true). While isCanSlide is false, both
 * touch handlers return false before ViewPager sees the event, so the pager neither intercepts nor
 * handles drags.
 */
package com.mineren.eryida.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 不能滑动的ViewPager
 */

public class NotSlideViewPager extends ViewPager {
    /**
     * Defaults to false, so a new pager ignores swipes.
     */
    private boolean isCanSlide;

    public NotSlideViewPager(Context context) {
        super(context);
    }

    public NotSlideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置是否可以滑动
     */
    public void setCanSlide(boolean canSlide) {
        this.isCanSlide = canSlide;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        //不可滑动时不处理触摸事件
        return isCanSlide && super.onTouchEvent(ev);
    }

    /**
     * && short-circuits, so super is skipped when sliding is off and ViewPager never starts a drag
     * or takes events from child views.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        //禁掉ViewPager的滑动事件
        return isCanSlide && super.onInterceptTouchEvent(ev);
    }
}
