package com.mineren.eryida.listener;

public interface OnBottomNavigationItemClickListener {

    /**
     * 点击事件
     * @param position position
     */
    void onNavigationItemClick(int position);
}
