/*
 * Stand-in for OkGo's com.lzy.okgo.model.Response, which no reachable registry serves: the result
 * handed to a callback, body() on success (for FileCallback, the written File), the failure's
 * cause otherwise.
 */
package com.lzy.okgo.model;

public class Response<T> {

    private T mBody;
    private Throwable mException;

    public static <T> Response<T> success(T body) {
        Response<T> response = new Response<>();
        response.mBody = body;
        return response;
    }

    public static <T> Response<T> error(Throwable exception) {
        Response<T> response = new Response<>();
        response.mException = exception;
        return response;
    }

    public T body() {
        return mBody;
    }

    public Throwable getException() {
        return mException;
    }
}
