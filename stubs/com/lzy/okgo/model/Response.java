/* Stand-in for OkGo 3's model.Response (not served): the converted body or the failure of one request. */
package com.lzy.okgo.model;

import androidx.annotation.NonNull;

public final class Response<T> {
    private final T body;
    private final Throwable exception;
    private final okhttp3.Response raw;

    private Response(T body, Throwable exception, okhttp3.Response raw) {
        this.body = body;
        this.exception = exception;
        this.raw = raw;
    }

    public static <T> Response<T> success(T body, okhttp3.Response raw) {
        return new Response<>(body, null, raw);
    }

    /** raw is the server's answer, or null when none came. */
    public static <T> Response<T> error(Throwable exception, okhttp3.Response raw) {
        return new Response<>(null, exception, raw);
    }

    /** Marked non-null so that Kotlin callers typed with a nullable body (JsonCallback<X?>) read it directly, as they did under Kotlin 1. */
    @NonNull
    public T body() {
        return body;
    }

    public Throwable getException() {
        return exception;
    }

    /** The HTTP status code, or -1 when no answer came. */
    public int code() {
        return raw == null ? -1 : raw.code();
    }

    /** The server's answer (its body already read), or null when none came. */
    public okhttp3.Response getRawResponse() {
        return raw;
    }

    public boolean isSuccessful() {
        return exception == null;
    }
}
