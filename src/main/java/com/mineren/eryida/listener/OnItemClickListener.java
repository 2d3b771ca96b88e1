package com.mineren.eryida.listener;

import android.view.View;

/**
 * RecyclerView数组点击事件
 */

public interface OnItemClickListener {

    /**
     * item短按
     * @param view view
     * @param position position
     */
    void onItemClick(View view, int position);

    /**
     * item长按
     * @param view view
     * @param position position
     */
    void onItemLongClick(View view, int position);
}
