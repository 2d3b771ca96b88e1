/*
 * ImageView whose image is a MaterialProgressDrawable spinner. Every constructor stores the
 * context and calls init, which creates and styles the drawable. start and stop run or halt its
 * animation; nothing starts it automatically.
 */
package com.mineren.eryida.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.mineren.eryida.R;

/**
 * 带等待框的
 * 依赖 MaterialProgressDrawable 文件
 */
public class ProgressImageView extends ImageView {
    private MaterialProgressDrawable progress;
    private Context mContext;

    public ProgressImageView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public ProgressImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public ProgressImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    public ProgressImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        init();
    }

    private void init() {
        // The drawable receives both the context and this view.
        progress = new MaterialProgressDrawable(mContext, this);
        setImageDrawable(progress);
        // Background and arc colours come from app colour resources via Resources.getColor, with
        // no theme applied.
        progress.setBackgroundColor(getResources().getColor(R.color.edit_text_cursor_color));
        progress.setColorSchemeColors(getResources().getColor(R.color.white));
        progress.updateSizes(MaterialProgressDrawable.DEFAULT);

        progress.setProgressRotation(0);
        // Draws a fixed arc from 0 to 0.8 of the circle with no arrowhead, at full opacity (255 is
        // the maximum alpha).
        progress.setStartEndTrim(0f, 0.8f);
        progress.setArrowScale(0);
        progress.setAlpha(255);
    }


    public void start() {
        progress.start();
    }


    public void stop() {
        progress.stop();
    }


}
