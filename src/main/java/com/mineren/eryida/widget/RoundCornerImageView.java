/*
 * An ImageView that clips everything it draws to a rounded rectangle covering the whole view, with
 * a 2dp corner radius converted to pixels on every draw.
 */
package com.mineren.eryida.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.mineren.eryida.utils.DensityUtil;

public class RoundCornerImageView extends ImageView {

    private Context mContext;
    private static final int ZERO = 0;

    public RoundCornerImageView(Context context) {
        this(context, null);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    protected void onDraw(Canvas canvas) {
        Path path = new Path();
        int w = this.getWidth();
        int h = this.getHeight();
        // The rectangle spans the current full width and height, and both corner radii are the
        // same 2dp value, so all four corners are rounded evenly.
        path.addRoundRect(new RectF(ZERO, ZERO, w, h),
                DensityUtil.dip2px(mContext, 2.0f),
                DensityUtil.dip2px(mContext, 2.0f), Path.Direction.CW);
        // The clip has to be set before super.onDraw, so that the image ImageView paints is cut
        // off at the corners.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
