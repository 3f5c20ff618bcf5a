/* Stand-in for OkGo 3's request.base.BodyRequest (not served): a request that sends a JSON, form or multipart body. */
package com.lzy.okgo.request.base;

import org.json.JSONObject;

import java.io.File;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * With multipart asked for but no string or file params, this stub sends an empty body, whereas
 * OkGo 3 still builds the multipart body and OkHttp's MultipartBody.Builder.build throws because
 * the body has no parts.
 */
@SuppressWarnings("unchecked")
public abstract class BodyRequest<T, R extends BodyRequest> extends Request<T, R> {
    public static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json;charset=utf-8");
    private static final MediaType MEDIA_TYPE_STREAM = MediaType.parse("application/octet-stream");

    protected String json;
    protected boolean isMultipart;

    protected BodyRequest(String url) {
        super(url);
    }

    public R upJson(String json) {
        this.json = json;
        return (R) this;
    }

    public R upJson(JSONObject jsonObject) {
        this.json = jsonObject.toString();
        return (R) this;
    }

    public R isMultipart(boolean isMultipart) {
        this.isMultipart = isMultipart;
        return (R) this;
    }

    /** The JSON body when one is given, else the params as a multipart form (with files or when asked) or a url-encoded form. */
    protected RequestBody generateRequestBody() {
        if (json != null) return RequestBody.create(MEDIA_TYPE_JSON, json);
        if (isMultipart || !fileParams.isEmpty()) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, List<String>> param : urlParams.entrySet()) {
                for (String value : param.getValue()) builder.addFormDataPart(param.getKey(), value);
            }
            for (Map.Entry<String, List<File>> param : fileParams.entrySet()) {
                for (File file : param.getValue()) {
                    String name = fileNames.getOrDefault(file, file.getName());
                    String type = URLConnection.guessContentTypeFromName(name);
                    MediaType mediaType = type == null ? MEDIA_TYPE_STREAM : MediaType.parse(type);
                    builder.addFormDataPart(param.getKey(), name, RequestBody.create(mediaType, file));
                }
            }
            if (urlParams.isEmpty() && fileParams.isEmpty()) return emptyBody();
            return builder.build();
        }
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, List<String>> param : urlParams.entrySet()) {
            for (String value : param.getValue()) builder.add(param.getKey(), value);
        }
        return builder.build();
    }
}
