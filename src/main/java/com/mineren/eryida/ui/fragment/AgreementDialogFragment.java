/*
 * Shows the agreement dialog with agree and disagree buttons and reports the choice to a listener
 * set by the caller. Either button calls the matching listener method and then closes the dialog,
 * whether or not a listener is set.
 */
package com.mineren.eryida.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.mineren.eryida.R;

/**
 * @desc 首次启动时显示的使用协议对话框
 */
public class AgreementDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Not kept in the fragment's arguments, so after the system recreates the fragment it is null
     * until set again, and choices are not reported.
     */
    private OnActionListener mListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_agreement, container, false);
        view.findViewById(R.id.tv_disagree).setOnClickListener(this);
        view.findViewById(R.id.tv_agree).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_disagree:
                if (mListener != null) {
                    mListener.onCancel();
                }
                break;
            case R.id.tv_agree:
                if (mListener != null) {
                    mListener.onSure();
                }
                break;
        }
        // Runs for any click, even one on neither id. The state-loss variant lets the dismiss run
        // after the host's state has been saved, without throwing.
        dismissAllowingStateLoss();
    }

    public void setOnActionListener(OnActionListener listener) {
        this.mListener = listener;
    }

    public interface OnActionListener {
        void onCancel();

        void onSure();
    }
}
