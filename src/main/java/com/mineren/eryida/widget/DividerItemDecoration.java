/*
 * Reserves a strip after every item except the adapter's last one and paints a divider in that
 * strip for each attached child. getItemOffsets and onDraw share isLast and the pixel sizes
 * computed once in the constructor, so the space reserved and the band drawn have the same
 * thickness. In a horizontal list the strip lies to the right of each item and the paddings
 * shorten it vertically. Otherwise it lies below each item and the paddings shorten it
 * horizontally.
 */
package com.mineren.eryida.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mineren.eryida.R;

/**
 * RecyclerView 条目之间的分割线
 * 分割线两端可留出间距（dp），间距部分用背景色填充，线条用分割线颜色
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private int mOrientation;
    private int mPaddingStart;
    private int mPaddingEnd;
    private float mDividerSize;
    private Paint mBgPaint;
    private Paint mDividerPaint;

    /**
     * @param context      上下文
     * @param orientation  列表方向 {@link LinearLayoutManager#VERTICAL} / {@link LinearLayoutManager#HORIZONTAL}
     * @param paddingStart 分割线起始端的间距（dp）
     * @param paddingEnd   分割线末端的间距（dp）
     * @param dividerSize  分割线粗细（dp）
     */
    public DividerItemDecoration(Context context, int orientation, int paddingStart, int paddingEnd, float dividerSize) {
        this(context, orientation, paddingStart, paddingEnd, dividerSize, 0, R.color.line_bar);
    }

    /**
     * @param bgColorRes      间距部分的背景色，0 为不填充
     * @param dividerColorRes 分割线颜色
     */
    public DividerItemDecoration(Context context, int orientation, int paddingStart, int paddingEnd, float dividerSize,
                                 int bgColorRes, int dividerColorRes) {
        float density = context.getResources().getDisplayMetrics().density;
        mOrientation = orientation;
        // Rounds to the nearest pixel; for example, 16 dp at density 1.5 gives 24.5, which
        // truncates to 24.
        mPaddingStart = (int) (paddingStart * density + 0.5f);
        mPaddingEnd = (int) (paddingEnd * density + 0.5f);
        // Kept as a float and never below 1 px; for example, 0.5 dp at density 1.5 is 0.75 px,
        // which is raised to 1.
        mDividerSize = Math.max(1f, dividerSize * density);
        if (bgColorRes != 0) {
            mBgPaint = new Paint();
            mBgPaint.setColor(context.getResources().getColor(bgColorRes));
        }
        mDividerPaint = new Paint();
        mDividerPaint.setColor(context.getResources().getColor(dividerColorRes));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (isLast(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (mOrientation == LinearLayoutManager.HORIZONTAL) {
            // Rounded up so that a fractional line such as 1.5 px still fits inside a 2 px gap.
            outRect.set(0, 0, (int) Math.ceil(mDividerSize), 0);
        } else {
            outRect.set(0, 0, 0, (int) Math.ceil(mDividerSize));
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == LinearLayoutManager.HORIZONTAL) {
                // Adding the margin and translation keeps the line attached to the item while it
                // is offset or animated.
                float left = child.getRight() + params.rightMargin + child.getTranslationX();
                float right = left + mDividerSize;
                float top = parent.getPaddingTop();
                float bottom = parent.getHeight() - parent.getPaddingBottom();
                if (mBgPaint != null) {
                    c.drawRect(left, top, right, bottom, mBgPaint);
                }
                // The background fills the whole strip first, and the line is drawn over it inset
                // by the paddings, so the ends show the background color.
                c.drawRect(left, top + mPaddingStart, right, bottom - mPaddingEnd, mDividerPaint);
            } else {
                float top = child.getBottom() + params.bottomMargin + child.getTranslationY();
                float bottom = top + mDividerSize;
                float left = parent.getPaddingLeft();
                float right = parent.getWidth() - parent.getPaddingRight();
                if (mBgPaint != null) {
                    c.drawRect(left, top, right, bottom, mBgPaint);
                }
                c.drawRect(left + mPaddingStart, top, right - mPaddingEnd, bottom, mDividerPaint);
            }
        }
    }

    /**
     * Compares against the adapter's item count rather than the visible children, so only the
     * final data item is skipped, even when it is off screen; with no adapter, nothing is skipped.
     */
    private boolean isLast(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        return adapter != null && position == adapter.getItemCount() - 1;
    }
}
