/*
 * Single callback, sendRequest, taking no arguments and returning nothing.
 */
package com.mineren.eryida.listener;

/**
 * 加载布局时的回调接口
 *
 */
public interface LoadLayoutListener {
    void sendRequest();
}
