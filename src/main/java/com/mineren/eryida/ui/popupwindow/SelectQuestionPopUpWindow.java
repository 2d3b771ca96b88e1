/*
 * Wraps a caller-supplied content view in a popup and calls isShow(false) on its listener each
 * time it is dismissed.
 */
package com.mineren.eryida.ui.popupwindow;

import android.view.View;
import android.widget.PopupWindow;

import com.mineren.eryida.listener.PopUpItemClickListener;

/**
 * @desc 选择问题 PopUpWindow
 */
public class SelectQuestionPopUpWindow extends PopupWindow {

    private PopUpItemClickListener listener;

    public SelectQuestionPopUpWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    public void setOnItemClickListener(PopUpItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The listener must be set before the first dismiss, since it is called without a null check.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        listener.isShow(false);
    }
}
