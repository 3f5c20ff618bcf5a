/* Stand-in for OkGo 3's request.base.Request (not served): a self-typed request builder run by OkHttp, answers delivered on the main thread. */
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.utils.HttpUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.RequestBody;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    protected final String url;
    protected Object tag;
    protected final LinkedHashMap<String, List<String>> urlParams = new LinkedHashMap<>();
    protected final LinkedHashMap<String, List<File>> fileParams = new LinkedHashMap<>();
    protected final Map<File, String> fileNames = new HashMap<>();

    protected Request(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public Object getTag() {
        return tag;
    }

    public String getUrl() {
        return url;
    }

    public R params(String key, String value) {
        urlParams.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        return (R) this;
    }

    public R params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, long value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, float value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, double value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, boolean value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, File file) {
        fileParams.computeIfAbsent(key, k -> new ArrayList<>()).add(file);
        return (R) this;
    }

    /** A file sent under another name than its own. */
    public R params(String key, File file, String fileName) {
        // The name is kept per File, not per entry as OkGo 3 keeps it: if the same File is added
        // again with another name, under this key or any other, the last name is used for every
        // part that sends that File.
        fileNames.put(file, fileName);
        return params(key, file);
    }

    /** The method and body of the OkHttp request (urls with their query already built). */
    protected abstract okhttp3.Request.Builder method(okhttp3.Request.Builder builder);

    /** The request's URL, with its scheme, host and port taken from system property garlario.cloud when that is set. */
    protected HttpUrl targetUrl() {
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) throw new IllegalArgumentException("unexpected url: " + url);
        return OkGo.cloudUrl(parsed);
    }

    public okhttp3.Request generateRequest() {
        return method(new okhttp3.Request.Builder().url(targetUrl()).tag(tag)).build();
    }

    /** Sends the request on OkHttp's threads; onStart, then onSuccess or onError, then onFinish come on the main thread. */
    public void execute(final Callback<T> callback) {
        HttpUtils.runOnUiThread(() -> {
            callback.onStart(this);
            okhttp3.Request request;
            try {
                request = generateRequest();
            } catch (RuntimeException e) {
                callback.onError(Response.error(e, null));
                callback.onFinish();
                return;
            }
            OkGo.getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    if (call.isCanceled()) return;
                    deliver(callback, Response.error(e, null));
                }

                @Override
                public void onResponse(Call call, okhttp3.Response raw) {
                    int code = raw.code();
                    Response<T> result;
                    try {
                        if (code == 404 || code >= 500) {
                            result = Response.error(new IOException("network error, HTTP " + code), raw);
                        } else {
                            result = Response.success(callback.convertResponse(raw), raw);
                        }
                    } catch (Throwable t) {
                        result = Response.error(t, raw);
                    } finally {
                        raw.close();
                    }
                    if (!call.isCanceled()) deliver(callback, result);
                }
            });
        });
    }

    private void deliver(Callback<T> callback, Response<T> result) {
        HttpUtils.runOnUiThread(() -> {
            if (result.isSuccessful()) callback.onSuccess(result); else callback.onError(result);
            callback.onFinish();
        });
    }

    /** The URL with the string params added to its query. */
    protected HttpUrl urlWithParams(HttpUrl base) {
        HttpUrl.Builder builder = base.newBuilder();
        for (Map.Entry<String, List<String>> param : urlParams.entrySet()) {
            for (String value : param.getValue()) builder.addQueryParameter(param.getKey(), value);
        }
        return builder.build();
    }

    protected static RequestBody emptyBody() {
        return RequestBody.create(null, new byte[0]);
    }
}
