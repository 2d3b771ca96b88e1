/*
 * Stand-in for OkGo (com.lzy.okgo.OkGo), which no reachable registry serves. Only what the app
 * calls: OkGo.<T>get(url) gives a GetRequest whose execute(callback) does the request through
 * OkHttp.
 */
package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;

public class OkGo {

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }
}
