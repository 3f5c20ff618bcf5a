package com.garlario.tools.callback;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

/**
 * OkGo callback that reads the response body as JSON into the type argument of the subclass
 * (for example ServerResponse&lt;List&lt;storePage&gt;&gt;, a plain bean, or String for the raw text).
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        String text = body.string();
        response.close();
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        if (type == String.class) {
            @SuppressWarnings("unchecked")
            T raw = (T) text;
            return raw;
        }
        return new Gson().fromJson(text, type);
    }
}
