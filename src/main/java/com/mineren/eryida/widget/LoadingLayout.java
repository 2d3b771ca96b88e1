/*
 * A frame layout that adds three state views (spinner, empty text, error text) alongside its
 * content children, all of them hidden at first. Every show method goes through show(), which
 * walks all children. A state view is visible only if it is the one requested, and every other
 * child, taken as content, is visible only when no state is requested. Tapping the error text
 * forwards the tap to the retry listener, if one is set.
 */
package com.mineren.eryida.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mineren.eryida.R;

/**
 * 加载布局：包裹内容（布局中的子 View），并提供加载中、空数据、加载失败三种状态
 * 每次只显示一种状态，内容只在 showContent 后可见
 */
public class LoadingLayout extends FrameLayout {

    private ProgressBar mLoadingView;
    private TextView mEmptyView;
    private TextView mErrorView;
    private OnClickListener mOnRetryClickListener;

    public LoadingLayout(Context context) {
        super(context);
        init(context);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // The state views are added during construction, so they come before children inflated
        // from XML; show() tells them apart by identity, not by position.
        mLoadingView = new ProgressBar(context);
        mLoadingView.setIndeterminate(true);
        addView(mLoadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        mEmptyView = createTextView(context, R.string.loading_empty);
        addView(mEmptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mErrorView = createTextView(context, R.string.loading_error);
        mErrorView.setClickable(true);
        mErrorView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnRetryClickListener != null) {
                    mOnRetryClickListener.onClick(view);
                }
            }
        });
        addView(mErrorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // Only the state views start hidden; content children keep their own visibility until the
        // first show call.
        mLoadingView.setVisibility(GONE);
        mEmptyView.setVisibility(GONE);
        mErrorView.setVisibility(GONE);
    }

    private TextView createTextView(Context context, int textRes) {
        TextView textView = new TextView(context);
        textView.setText(textRes);
        textView.setTextSize(14);
        textView.setTextColor(getResources().getColor(R.color.text_not_open));
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    /**
     * 点击“加载失败”时的回调
     */
    public void setOnRetryClickListener(OnClickListener onRetryClickListener) {
        mOnRetryClickListener = onRetryClickListener;
    }

    public void showLoading() {
        show(mLoadingView);
    }

    public void showContent() {
        show(null);
    }

    public void showEmpty() {
        show(mEmptyView);
    }

    public void showError() {
        show(mErrorView);
    }

    /**
     * @param stateView 要显示的状态 View，null 表示显示内容
     */
    private void show(View stateView) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Any child that is not one of the three state views counts as content.
            boolean isStateView = child == mLoadingView || child == mEmptyView || child == mErrorView;
            if (isStateView) {
                child.setVisibility(child == stateView ? VISIBLE : GONE);
            } else {
                // Content hides while any state is shown; for example, showEmpty leaves only the
                // empty text visible.
                child.setVisibility(stateView == null ? VISIBLE : GONE);
            }
        }
    }
}
