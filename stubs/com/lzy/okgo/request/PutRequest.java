/* Stand-in for OkGo 3's request.PutRequest (not served): a PUT with a JSON, form or multipart body. */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.BodyRequest;

public class PutRequest<T> extends BodyRequest<T, PutRequest<T>> {
    public PutRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request.Builder method(okhttp3.Request.Builder builder) {
        return builder.put(generateRequestBody());
    }
}
