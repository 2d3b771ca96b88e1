package com.mineren.eryida.listener;

/**
 * PopUp点击事件
 */

public interface PopUpItemClickListener {

    void isShow(boolean show);

    /**
     * item点击
     *
     * @param position position
     */
    void onItemClickListener(int position);
}
