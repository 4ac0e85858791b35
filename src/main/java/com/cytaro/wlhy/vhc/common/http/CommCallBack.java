/*
 * Request callback: onStart before sending, onNext with a non-null body, and onCompleted at the
 * end whatever the outcome.
 */
package com.cytaro.wlhy.vhc.common.http;

/**
 * 请求回调
 */
public interface CommCallBack<T> {
    void onStart();

    void onNext(T t);

    void onCompleted();
}
