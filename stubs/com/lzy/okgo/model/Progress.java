/*
 * Stand-in for OkGo's com.lzy.okgo.model.Progress, which no reachable registry serves: the
 * download state handed to FileCallback.downloadProgress (OkGo's LOADING is 2).
 */
package com.lzy.okgo.model;

public class Progress {

    public static final int LOADING = 2;

    public int status;
}
