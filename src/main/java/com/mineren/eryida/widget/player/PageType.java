/*
 * Only PORTRAIT selects the portrait top bar; every other value selects landscape.
 */
package com.mineren.eryida.widget.player;

public enum PageType {
    PORTRAIT,
    LANDSCAPE
}
