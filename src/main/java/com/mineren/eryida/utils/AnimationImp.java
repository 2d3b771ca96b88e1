/*
 * A subclass inherits no-op callbacks for start, end and repeat, so any event it does not override
 * is dropped.
 */
package com.mineren.eryida.utils;

import android.view.animation.Animation;

/**
 * Animation.AnimationListener 的空实现，使用时只覆盖需要的方法
 */
public class AnimationImp implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
