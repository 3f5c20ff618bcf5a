/* Stand-in for OkGo 3's request.DeleteRequest (not served): a DELETE with a JSON, form or multipart body. */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.BodyRequest;

public class DeleteRequest<T> extends BodyRequest<T, DeleteRequest<T>> {
    public DeleteRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request.Builder method(okhttp3.Request.Builder builder) {
        if (json == null && urlParams.isEmpty() && fileParams.isEmpty()) return builder.delete();
        return builder.delete(generateRequestBody());
    }
}
