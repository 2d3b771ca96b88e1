/*
 * Builds a horizontal bar of equal-width tabs, one addTab call per item, and keeps three parallel
 * lists indexed by tab position. A tap selects the tab, restyles every tab through updateTab, and
 * then reports the same index to the listener. The current index, colored-background mode and
 * optional override color are shared by all tabs, and each setter reapplies them through
 * selectTab. The last added tab flagged for a badge owns mBadgeIcon, which both badge methods
 * drive; until such a tab exists, those methods do nothing.
 */
package com.mineren.eryida.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.mineren.eryida.R;
import com.mineren.eryida.listener.OnBottomNavigationItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 底部主导航栏：每个 {@link BottomNavigationItem} 一个标签（图标在上，标题在下）。
 * 选中的标签显示选中图标和选中颜色，其余显示普通图标和灰色文字；以 {@code true} 创建的标签带未读消息角标。
 */
public class BottomNavigationView extends LinearLayout {

    /**
     * Entry i of each of these three lists belongs to the tab at child position i, so they must
     * only ever grow together, as they do in addTab.
     */
    private final List<BottomNavigationItem> mItems = new ArrayList<>();
    private final List<BGABadgeImageView> mIcons = new ArrayList<>();
    private final List<TextView> mTitles = new ArrayList<>();

    private OnBottomNavigationItemClickListener mListener;
    private BGABadgeImageView mBadgeIcon;
    private int mCurrentIndex = 0;
    private boolean mColoredBackground;
    private boolean mHasActiveColor;
    /**
     * Used for the active title only when mHasActiveColor is set and the background is not
     * colored.
     */
    private int mItemActiveColor;

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void addTab(BottomNavigationItem item) {
        // The index is the tab count before insertion, captured as final so the click listener
        // reports it; for example, the third addTab call gets index 2.
        final int index = mItems.size();
        int padding = dp(4);

        LinearLayout tab = new LinearLayout(getContext());
        tab.setOrientation(VERTICAL);
        tab.setGravity(Gravity.CENTER);
        tab.setPadding(0, padding, 0, padding);
        tab.setClickable(true);

        BGABadgeImageView icon = new BGABadgeImageView(getContext());
        icon.setImageResource(item.getIconNormal());
        tab.addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        TextView title = new TextView(getContext());
        title.setText(item.getTitle());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        title.setGravity(Gravity.CENTER);
        tab.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(index);
                if (mListener != null) {
                    mListener.onNavigationItemClick(index);
                }
            }
        });

        mItems.add(item);
        mIcons.add(icon);
        mTitles.add(title);
        // If several items are flagged, each later one replaces the earlier, so only one icon
        // carries badges.
        if (item.isBadge()) {
            mBadgeIcon = icon;
        }
        // Width 0 with weight 1 splits the bar evenly; for example, four tabs each get a quarter
        // of the width.
        addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        // The new tab is active at once if mCurrentIndex already equals its index.
        updateTab(index);
    }

    /**
     * 可在添加标签之前调用：先记下位置，标签添加时再生效
     */
    public void selectTab(int index) {
        mCurrentIndex = index;
        // There is no bounds check: an index past the last tab leaves no tab active until a tab
        // with that index is added.
        for (int i = 0; i < mItems.size(); i++) {
            updateTab(i);
        }
    }

    public void isColoredBackground(boolean coloredBackground) {
        mColoredBackground = coloredBackground;
        selectTab(mCurrentIndex);
    }

    public void setItemActiveColorWithoutColoredBackground(int color) {
        mItemActiveColor = color;
        mHasActiveColor = true;
        selectTab(mCurrentIndex);
    }

    public void setOnBottomNavigationItemClickListener(OnBottomNavigationItemClickListener listener) {
        mListener = listener;
    }

    /**
     * 在角标标签上以文字角标显示消息数，为 0 时隐藏
     */
    public void setBGAText(int count) {
        if (mBadgeIcon == null) {
            return;
        }
        if (count > 0) {
            mBadgeIcon.showTextBadge(String.valueOf(count));
        } else {
            mBadgeIcon.hiddenBadge();
        }
    }

    /**
     * 角标标签上的圆点：数量大于 0 且未显示文字角标时显示，为 0 时隐藏
     */
    public void setBga(int count) {
        if (mBadgeIcon == null) {
            return;
        }
        if (count <= 0) {
            mBadgeIcon.hiddenBadge();
        } else if (!mBadgeIcon.isShowBadge()) {
            mBadgeIcon.showCirclePointBadge();
        }
    }

    private void updateTab(int index) {
        BottomNavigationItem item = mItems.get(index);
        boolean active = index == mCurrentIndex;
        mIcons.get(index).setImageResource(active ? item.getIconActive() : item.getIconNormal());
        if (!active) {
            mTitles.get(index).setTextColor(ContextCompat.getColor(getContext(), R.color.bottom_navigation_normal));
            return;
        }
        // Colored mode paints the whole bar with the active item's color and puts white title text
        // on it.
        if (mColoredBackground) {
            setBackgroundColor(item.getColor());
            mTitles.get(index).setTextColor(Color.WHITE);
        } else {
            mTitles.get(index).setTextColor(mHasActiveColor ? mItemActiveColor : item.getColor());
        }
    }

    /**
     * Converts dp to pixels and truncates; for example, 4 dp at density 2.0 gives 8 px.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
