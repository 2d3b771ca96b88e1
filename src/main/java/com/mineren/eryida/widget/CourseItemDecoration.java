/*
 * Gives every grid cell a bottom gap of 6 dp rounded to whole pixels, and adds the same gap above
 * the first row only, so the top edge is spaced like the gaps between rows.
 */
package com.mineren.eryida.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 选集网格（GridLayoutManager）的行间距
 * 条目宽度由适配器按屏幕宽度的五分之一固定，所以只加上下间距
 */
public class CourseItemDecoration extends RecyclerView.ItemDecoration {

    private static final int SPACE_DP = 6;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Adding 0.5 before truncating rounds to the nearest pixel; for example, at density 1.75,
        // 6 × 1.75 + 0.5 = 11.0 gives 11 px.
        int space = (int) (SPACE_DP * view.getResources().getDisplayMetrics().density + 0.5f);
        int spanCount = 1;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }
        // A view with no adapter position (-1) gets no top gap.
        int position = parent.getChildAdapterPosition(view);
        // 第一行上方也留出间距
        int top = position >= 0 && position < spanCount ? space : 0;
        outRect.set(0, top, 0, space);
    }
}
