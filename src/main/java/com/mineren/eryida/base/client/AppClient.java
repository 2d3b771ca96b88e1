/*
 * Builds Retrofit instances for the two server base URLs and can redirect both to another server
 * named by a system property. Every call returns a new Retrofit, but all of them share one
 * OkHttpClient, so the connection pool and client settings are common to both.
 */
package com.mineren.eryida.base.client;

import android.os.Handler;
import android.os.Looper;

import com.mineren.eryida.base.BaseData;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * @desc 服务器的 Retrofit 客户端：retrofit() 对应 BaseData.BASE_URL，retrofit_v2() 对应 BaseData.BASE_URL_2。
 * 设置了系统属性 "eryida.server"（如 http://127.0.0.1:8089）时，两者的协议、主机和端口都换成它的，
 * 以便运行时连接另一台服务器；未设置时使用原地址。
 */
public class AppClient {

    public static final String SERVER_PROPERTY = "eryida.server";

    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static Retrofit retrofit() {
        return create(BaseData.BASE_URL);
    }

    public static Retrofit retrofit_v2() {
        return create(BaseData.BASE_URL_2);
    }

    private static Retrofit create(String baseUrl) {
        HttpUrl url = HttpUrl.get(baseUrl);
        String server = System.getProperty(SERVER_PROPERTY);
        if (server != null && !server.isEmpty()) {
            HttpUrl host = HttpUrl.get(server);
            // Only scheme, host and port are replaced; path and query stay, so a base path such as
            // /api/ is kept on the new server. HttpUrl.port() yields the scheme default when the
            // property gives no port, for example 80 for http.
            url = url.newBuilder().scheme(host.scheme()).host(host.host()).port(host.port()).build();
        }
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(url)
                .client(CLIENT)
                .addConverterFactory(GsonConverterFactory.create())
                // 回调中要操作界面：在主线程回调
                .callbackExecutor(mainHandler::post)
                .build();
    }
}
