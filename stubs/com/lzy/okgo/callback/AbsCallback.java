/* Stand-in for OkGo 3's callback.AbsCallback (not served): a Callback with empty start/error/finish steps. */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public abstract class AbsCallback<T> implements Callback<T> {
    @Override
    public void onStart(Request<T, ? extends Request> request) {
    }

    @Override
    public void onError(Response<T> response) {
        Throwable t = response.getException();
        if (t != null) t.printStackTrace();
    }

    @Override
    public void onFinish() {
    }
}
