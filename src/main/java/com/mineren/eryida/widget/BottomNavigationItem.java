/*
 * A plain holder that BottomNavigationView reads when it builds and restyles a tab. The title and
 * the two drawable ids feed the tab's label and icon, and the color tints the tab while it is
 * active. The flag picks which tab's icon carries badges. There are no setters, so the values are
 * fixed once constructed.
 */
package com.mineren.eryida.widget;

/**
 * @desc {@link BottomNavigationView} 的一个标签：标题、颜色、普通图标与选中图标。
 * badge 为 true 的标签显示未读消息角标（MainActivity 对第 2 个标签传 true，通过 setBGAText / setBga 显示数量）
 */
public class BottomNavigationItem {

    private String title;
    private int color;
    private int iconNormal;
    private int iconActive;
    private boolean badge;

    public BottomNavigationItem(String title, int color, int iconNormal, int iconActive, boolean badge) {
        this.title = title;
        this.color = color;
        this.iconNormal = iconNormal;
        this.iconActive = iconActive;
        this.badge = badge;
    }

    public String getTitle() {
        return title;
    }

    public int getColor() {
        return color;
    }

    public int getIconNormal() {
        return iconNormal;
    }

    public int getIconActive() {
        return iconActive;
    }

    public boolean isBadge() {
        return badge;
    }
}
