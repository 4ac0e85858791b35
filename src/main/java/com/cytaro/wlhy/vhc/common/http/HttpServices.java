/*
 * Runs a Retrofit call asynchronously. onStart fires synchronously first, onNext fires only for a
 * non-null body, and onCompleted fires once on every outcome; a network failure also shows a
 * toast.
 */
package com.cytaro.wlhy.vhc.common.http;

import android.content.Context;
import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 执行请求，网络失败时提示
 */
public class HttpServices {

    public static <T> void execute(final Context context, final CommCallBack<T> callback, Call<T> call) {
        callback.onStart();
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // Retrofit gives a null body for HTTP error statuses, so those skip onNext without
                // any message and reach only onCompleted.
                if (response.body() != null) {
                    callback.onNext(response.body());
                }
                callback.onCompleted();
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // The toast needs a context that is still valid when the failure arrives.
                Toast.makeText(context, "网络连接失败", Toast.LENGTH_SHORT).show();
                callback.onCompleted();
            }
        });
    }
}
