/*
 * Builds a Retrofit service that converts bodies with Gson and posts every callback to a
 * main-thread handler, so callbacks may touch views. The base URL is read from the api.url system
 * property on each call and falls back to a local address.
 */
package com.cytaro.wlhy.vhc.common.http;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 接口服务，回调在主线程
 */
public class HttpClient {

    public static <T> T getService(Class<T> service) {
        final Handler handler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("api.url", "http://127.0.0.1:8080/"))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        // Runs each Retrofit callback on the main looper.
                        handler.post(command);
                    }
                })
                .build().create(service);
    }
}
