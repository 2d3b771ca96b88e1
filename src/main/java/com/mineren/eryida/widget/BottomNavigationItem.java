package com.mineren.eryida.widget;

/**
 * One tab of {@link BottomNavigationView}: title, colour, normal and active icon.
 * The boolean marks the tab that carries the unread-message badge
 * (MainActivity passes true for tab 2 and shows the count through setBGAText / setBga).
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
