/* Stand-in for OkGo 3 (not served): request builders whose HTTP work is done by OkHttp 3; system property garlario.cloud redirects every request. */
package com.lzy.okgo;

import com.lzy.okgo.request.DeleteRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.PutRequest;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class OkGo {
    /**
     * When set (e.g. "http://127.0.0.1:41234"), every request's scheme, host and port are replaced by
     * this URL's, keeping path and query. Unset by default.
     */
    public static final String CLOUD_PROPERTY = "garlario.cloud";

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build();

    public static OkHttpClient getOkHttpClient() {
        return CLIENT;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public static <T> PutRequest<T> put(String url) {
        return new PutRequest<>(url);
    }

    public static <T> DeleteRequest<T> delete(String url) {
        return new DeleteRequest<>(url);
    }
}
