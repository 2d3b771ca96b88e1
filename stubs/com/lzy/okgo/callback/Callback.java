/*
 * Stand-in for OkGo's com.lzy.okgo.callback.Callback, which no reachable registry serves: what
 * GetRequest.execute answers. convertResponse runs on the request's background thread; the others
 * run on the Android main thread.
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

public interface Callback<T> {

    T convertResponse(okhttp3.Response response) throws Throwable;

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void downloadProgress(Progress progress);
}
