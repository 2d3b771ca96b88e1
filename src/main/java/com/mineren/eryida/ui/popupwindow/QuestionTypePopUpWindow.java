/*
 * Builds a popup for picking a question type from its own layout, binding the cancel view through
 * ButterKnife. It can be dismissed by touching outside and holds a callback that receives the
 * chosen type as an int.
 */
package com.mineren.eryida.ui.popupwindow;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mineren.eryida.R;

/**
 * @desc 问题类型选择PopUpWindow
 */
public class QuestionTypePopUpWindow extends PopupWindow {

    @BindView(R.id.tv_cancel)
    TextView mTvCancel;

    public QuestionTypePopUpWindow(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.popupwindow_question_type, null);
        this.setContentView(contentView);
        ButterKnife.bind(this, contentView);

        // Clearing and then setting a non-null BitmapDrawable background is what lets an outside
        // touch close the popup together with the two flags.
        this.setBackgroundDrawable(null);
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        this.setBackgroundDrawable(new BitmapDrawable());
    }

    private OnSelectQuestionType onSelectQuestionType;

    public void setOnSelectQuestionType(OnSelectQuestionType onSelectQuestionType) {
        this.onSelectQuestionType = onSelectQuestionType;
    }

    /**
     * The chosen type is passed as a plain int; its meaning is up to the caller.
     */
    public interface OnSelectQuestionType {
        void onSelectType(int type);
    }
}
