/*
 * Stand-in for OkGo's com.lzy.okgo.request.GetRequest, which no reachable registry serves.
 * execute(callback) sends the GET through OkHttp on OkHttp's own thread, lets the callback turn
 * the answer into its result (FileCallback writes the file), and then answers onSuccess or
 * onError on the Android main thread, as OkGo does.
 */
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class GetRequest<T> {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String mUrl;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public GetRequest(String url) {
        mUrl = url;
    }

    public void execute(final Callback<T> callback) {
        Request request;
        try {
            request = new Request.Builder().url(mUrl).get().build();
        } catch (IllegalArgumentException e) {
            postError(callback, e);
            return;
        }
        CLIENT.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postError(callback, e);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response rawResponse) {
                try {
                    if (!rawResponse.isSuccessful()) {
                        postError(callback, new IOException("HTTP " + rawResponse.code() + " for " + mUrl));
                        return;
                    }
                    final T body = callback.convertResponse(rawResponse);
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(Response.success(body));
                        }
                    });
                } catch (Throwable t) {
                    postError(callback, t);
                } finally {
                    rawResponse.close();
                }
            }
        });
    }

    private void postError(final Callback<T> callback, final Throwable t) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(Response.<T>error(t));
            }
        });
    }
}
