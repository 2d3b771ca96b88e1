/*
 * Event posted on close that says whether listeners should refresh.
 */
package com.mineren.eryida.React;

public class RefreshEvent {

    boolean refresh;

    public RefreshEvent(boolean isRefresh){
        refresh = isRefresh;
    }
}
