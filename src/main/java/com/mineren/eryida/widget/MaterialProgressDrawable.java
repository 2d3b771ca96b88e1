package com.mineren.eryida.widget;

import android.content.Context;
import android.view.View;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

/**
 * Material 风格的圆形进度（ProgressImageView 使用）
 * 基于 androidx 的 CircularProgressDrawable
 */
public class MaterialProgressDrawable extends CircularProgressDrawable {

    public MaterialProgressDrawable(Context context, View parent) {
        super(context);
    }

    /**
     * @param size {@link #LARGE} 或 {@link #DEFAULT}
     */
    public void updateSizes(int size) {
        setStyle(size == LARGE ? LARGE : DEFAULT);
    }
}
