/*
 * Shows a two-option course filter, All or Not complete, with a check icon on the option given by
 * type. The constructor stores type, inflates the layout, finds the views by id and marks the
 * current choice. A tap on either row reports 0 or 1 to the listener, and every dismissal reports
 * isShow(false). setOnItemClickListener must be called before any click or dismiss, because both
 * call the listener directly.
 */
package com.mineren.eryida.ui.popupwindow;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mineren.eryida.R;
import com.mineren.eryida.listener.PopUpItemClickListener;

public class SelectCoursePopUpWindow extends PopupWindow implements View.OnClickListener {

    /**
     * Current filter: 0 marks All, 1 marks Not complete; any other value leaves both icons as the
     * layout defines them.
     */
    private int type;

    private PopUpItemClickListener listener;

    RelativeLayout mRlAll;
    RelativeLayout mRlNotComplete;
    TextView mTvAll;
    TextView mTvNotComplete;
    ImageView mIvAll;
    ImageView mIvNotComplete;

    public SelectCoursePopUpWindow(Context context, int type) {
        super(context);
        this.type = type;
        initView(context);
    }

    /**
     * Must run after type is assigned, because the icon choice at the end of this method reads it.
     */
    private void initView(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.popupwindow_select_course, null);
        this.setContentView(contentView);

        this.setBackgroundDrawable(null);
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        this.setBackgroundDrawable(new BitmapDrawable());

        mRlAll = contentView.findViewById(R.id.rl_all);
        mRlNotComplete = contentView.findViewById(R.id.rl_not_complete);
        mTvAll = contentView.findViewById(R.id.tv_all);
        mTvNotComplete = contentView.findViewById(R.id.tv_not_complete);
        mIvAll = contentView.findViewById(R.id.iv_all);
        mIvNotComplete = contentView.findViewById(R.id.iv_not_complete);

        mRlAll.setOnClickListener(this);
        mRlNotComplete.setOnClickListener(this);

        // For example, type 1 hides the All icon with INVISIBLE, which keeps its space so the rows
        // stay aligned, and shows the Not complete icon.
        if (type == 0) {
            mIvAll.setVisibility(View.VISIBLE);
            mIvNotComplete.setVisibility(View.INVISIBLE);
        } else if (type == 1) {
            mIvAll.setVisibility(View.INVISIBLE);
            mIvNotComplete.setVisibility(View.VISIBLE);
        }
    }

    public void setOnItemClickListener(PopUpItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_all:
                // Reports 0, the same value that type uses for All.
                listener.onItemClickListener(0);
                break;

            case R.id.rl_not_complete:
                // Reports 1, matching type's value for Not complete.
                listener.onItemClickListener(1);
                break;
        }
    }

    /**
     * Calls isShow(false) on each close, whether it comes from an outside touch or from a direct
     * call, so the caller can reset its state.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        listener.isShow(false);
    }
}
