/* Stand-in for OkGo 3's model.Response (not served): the converted body or the failure of one request. */
package com.lzy.okgo.model;

import androidx.annotation.NonNull;

public final class Response<T> {
    private final T body;
    private final Throwable exception;
    private final int code;

    private Response(T body, Throwable exception, int code) {
        this.body = body;
        this.exception = exception;
        this.code = code;
    }

    public static <T> Response<T> success(T body, int code) {
        return new Response<>(body, null, code);
    }

    public static <T> Response<T> error(Throwable exception, int code) {
        return new Response<>(null, exception, code);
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
        return code;
    }

    public boolean isSuccessful() {
        return exception == null;
    }
}
