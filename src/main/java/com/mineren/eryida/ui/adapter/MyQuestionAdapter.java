/*
 * Question list rows identical to QuestionAdapter's; only the class type differs.
 */
package com.mineren.eryida.ui.adapter;

import android.content.Context;

/**
 * 我的提问列表：与答疑列表的条目相同
 */
public class MyQuestionAdapter extends QuestionAdapter {

    public MyQuestionAdapter(Context context) {
        super(context);
    }
}
