package com.mineren.eryida.base.client;

import android.os.Handler;
import android.os.Looper;

import com.mineren.eryida.base.BaseData;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit clients for the app's server: retrofit() on BaseData.BASE_URL, retrofit_v2() on BaseData.BASE_URL_2.
 * The system property "eryida.server" (e.g. http://127.0.0.1:8089), when set, replaces the scheme, host and port
 * of both, so that a run can point the app at another server; without it the given URLs stay.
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
            url = url.newBuilder().scheme(host.scheme()).host(host.host()).port(host.port()).build();
        }
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(url)
                .client(CLIENT)
                .addConverterFactory(GsonConverterFactory.create())
                // Callbacks touch views: deliver them on the main thread.
                .callbackExecutor(mainHandler::post)
                .build();
    }
}
