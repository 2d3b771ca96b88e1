/*
 * Draws a 270-degree arc whose start angle is taken from the uptime clock, so it advances one full
 * turn per second without any stored animation state. While the view is shown, onDraw schedules
 * the next frame itself. onVisibilityChanged restarts that loop when the view becomes visible
 * again.
 */
package com.mineren.eryida.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.mineren.eryida.R;

/**
 * 旋转的圆弧等待框，可见时一直转动
 */
public class ProgressWheel extends View {

    private static final int DEFAULT_SIZE_DP = 40;
    private static final int BAR_WIDTH_DP = 3;
    private static final int SWEEP_ANGLE = 270;
    /**
     * 转一圈的时间（毫秒）
     */
    private static final int ROUND_TIME = 1000;

    private Paint mPaint;
    private RectF mRect = new RectF();

    public ProgressWheel(Context context) {
        super(context);
        init();
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProgressWheel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(BAR_WIDTH_DP * getResources().getDisplayMetrics().density);
        mPaint.setColor(getResources().getColor(R.color.progress_wheel));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Prefers a 40 dp square, but resolveSize lets an exact or at-most spec from the parent
        // override it.
        int size = (int) (DEFAULT_SIZE_DP * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The rectangle is inset by half the stroke width so the thick line stays inside the
        // square.
        float half = mPaint.getStrokeWidth() / 2;
        float diameter = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        // Centers the largest square that fits in the padded area; for example, 100×60 px with no
        // padding gives a diameter of 60 and a left edge of 20.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - diameter) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - diameter) / 2;
        mRect.set(left + half, top + half, left + diameter - half, top + diameter - half);
        // For example, at an uptime of 12250 ms the remainder is 250, and 250 × 360 / 1000 gives a
        // start angle of 90 degrees.
        float startAngle = (SystemClock.uptimeMillis() % ROUND_TIME) * 360f / ROUND_TIME;
        canvas.drawArc(mRect, startAngle, SWEEP_ANGLE, false, mPaint);
        // Stops rescheduling while the view is not shown, so a hidden wheel requests no further
        // frames.
        if (isShown()) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            invalidate();
        }
    }
}
