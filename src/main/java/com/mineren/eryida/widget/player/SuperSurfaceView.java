/*
 * Makes a TextureView whose measured size comes only from the parent's measure specs.
 */
package com.mineren.eryida.widget.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class SuperSurfaceView extends TextureView {
    public SuperSurfaceView(Context context) {
        super(context);
    }

    public SuperSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a minimum of 0, getDefaultSize returns the spec size for EXACTLY and AT_MOST, and 0
        // for UNSPECIFIED. For example, AT_MOST 1080 gives 1080, so the view fills the offered
        // space.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
    }
}
