// This file stands in for the vendor lighting SDK (com.tuya.smart.android.network.Business).
package com.tuya.smart.android.network;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.http.BusinessResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends requests to the cloud (here the in-process stand-in, LightingCloud) and answers the listener on
 * the main thread with the result parsed as the asked type.
 */
public class Business {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private volatile boolean cancelled;

    public interface ResultListener<T> {
        void onFailure(BusinessResponse response, T bean, String apiName);

        void onSuccess(BusinessResponse response, T bean, String apiName);
    }

    /**
     * This stub runs LightingCloud.request on the calling thread, so the caller waits for the
     * whole request, unlike the SDK, which sends it in the background; only the listener call is
     * posted to the main thread.
     */
    public <T> void asyncRequest(ApiParams params, final Class<T> type, final ResultListener<T> listener) {
        final BusinessResponse response = LightingCloud.request(params);
        final T bean = response.success && response.result != null ? JSON.parseObject(response.result, type) : null;
        deliver(response, bean, listener);
    }

    public <E> void asyncArrayList(ApiParams params, Class<E> type, ResultListener<ArrayList<E>> listener) {
        BusinessResponse response = LightingCloud.request(params);
        ArrayList<E> beans = null;
        if (response.success && response.result != null) {
            List<E> list = JSON.parseArray(response.result, type);
            beans = list == null ? new ArrayList<>() : new ArrayList<>(list);
        }
        deliver(response, beans, listener);
    }

    private <T> void deliver(final BusinessResponse response, final T bean, final ResultListener<T> listener) {
        if (listener == null) {
            return;
        }
        MAIN.post(() -> {
            if (cancelled) {
                return;
            }
            if (response.success) {
                listener.onSuccess(response, bean, response.apiName);
            } else {
                listener.onFailure(response, bean, response.apiName);
            }
        });
    }

    public void cancelAll() {
        cancelled = true;
    }

    public void onDestroy() {
        cancelAll();
    }
}
