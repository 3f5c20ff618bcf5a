/* Stand-in for OkGo 3's callback.Callback (not served): the steps of one request, all called on the main thread except convertResponse. */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public interface Callback<T> {
    void onStart(Request<T, ? extends Request> request);

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();

    /** Turns the raw answer into the body; runs on the background thread. */
    T convertResponse(okhttp3.Response response) throws Throwable;
}
