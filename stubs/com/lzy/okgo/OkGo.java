/* Stand-in for OkGo 3 (not served): request builders whose HTTP work is done by OkHttp 3; system property garlario.cloud redirects every request. */
package com.lzy.okgo;

import com.lzy.okgo.request.DeleteRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.PutRequest;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.HttpUrl;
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

    /** The URL with its scheme, host and port replaced by those of CLOUD_PROPERTY when that is set, keeping path and query. */
    public static HttpUrl cloudUrl(HttpUrl url) {
        String cloud = System.getProperty(CLOUD_PROPERTY);
        if (url == null || cloud == null || cloud.isEmpty()) return url;
        HttpUrl base = HttpUrl.parse(cloud);
        if (base == null) throw new IllegalArgumentException("unexpected " + CLOUD_PROPERTY + ": " + cloud);
        return url.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
    }

    /** The same for a URL's text (a page, picture or video address); text that is no http(s) URL stays as it is. */
    public static String cloudUrl(String url) {
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        HttpUrl moved = cloudUrl(parsed);
        return moved == parsed ? url : moved.toString();
    }

    private static final OkGo INSTANCE = new OkGo();

    public static OkGo getInstance() {
        return INSTANCE;
    }

    /** Cancels the waiting and running requests with this tag; their callbacks are not called. */
    public void cancelTag(Object tag) {
        for (Call call : CLIENT.dispatcher().queuedCalls()) if (tag.equals(call.request().tag())) call.cancel();
        for (Call call : CLIENT.dispatcher().runningCalls()) if (tag.equals(call.request().tag())) call.cancel();
    }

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
