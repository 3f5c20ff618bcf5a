/*
 * Sends six kinds of POST request to a cloud service over one shared OkHttp client and reports
 * each outcome to a caller-supplied BaseHandler. Each public method builds the same anonymous
 * Callback, wraps the caller's content string in a form-encoded or JSON body, builds a Request for
 * the given url and enqueues it, so the method returns before any network work is done. Outcomes
 * come back only through the handler: code 1 with the body text on a 2xx reply, code 2 with a
 * fixed error string on an I/O failure or a non-2xx status. The Authorization header, when there
 * is one, is read from app-wide parameters at the moment the request is built.
 */
package com.garlario.tools.utils;

import com.garlario.tools.base.AppA;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class CloudManager {
    /**
     * One client serves every request from this singleton, so all calls share its connection pool
     * and dispatcher threads.
     */
    public final OkHttpClient okHttpClient = new OkHttpClient();
    /**
     * Created on the first call to instance() and then returned on every later call.
     */
    private static CloudManager cloudManager;
    /**
     * A zero-length array used only as the monitor that guards creation of the instance.
     */
    private static byte[] cloudManagerLock = new byte[0];

    /**
     * Builds the instance the first time it finds the field null; after that, every call returns
     * the same object.
     */
    public static CloudManager instance() {
        if (cloudManager == null) {
            synchronized (cloudManagerLock) {
                cloudManager = new CloudManager();
            }
        }
        return cloudManager;
    }

    /**
     * 获取AccessToken
     */
    public void getAccessToken(String content, String url, BaseHandler handler) {
        // The handler is captured by the callback, so it must stay usable until the request
        // finishes on a background thread.
        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Reached when the call cannot complete at all, for example on a connection error,
                // a timeout or a cancelled call; the handler then gets code 2.
                System.out.print("Request Faild: " + e.getMessage());
                handler.obtainMessage(2, "请求失败").sendToTarget();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // isSuccessful is true only for status codes 200 to 299, so a 401 or 500 reply
                // goes to the else branch with code 2.
                if (response.isSuccessful()) {
                    // string() reads the whole body into memory and closes it, so it can be read
                    // only once.
                    String result = response.body().string();
                    handler.obtainMessage(1, result).sendToTarget();
                } else {
                    // The body is not read on this path, so closing the response here releases its
                    // connection.
                    response.close();
                    handler.obtainMessage(2, "请求失败").sendToTarget();
                }
                System.out.print("Request Faild: " + response.body());
            }
        };
        // The content is sent as it is, so the caller must pass already-encoded key=value pairs.
        // This is the only request built without an Authorization header.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), content);
        Request request = new Request.Builder()
            .url(url)
            .post(requestBody)
            .build();
        // enqueue returns at once, and the callback then runs on an OkHttp worker thread rather
        // than on the caller's thread.
        okHttpClient.newCall(request).enqueue(callback);
    }

    /**
     * 获取DeviceList
     */
    public void getDeviceList(String content, String url, BaseHandler handler) {
        // Same callback handling as getAccessToken; the difference lies in how the request is
        // built below.
        Callback callback = new Callback()
        {
            @Override
            public void onFailure(Call call,IOException e)
            {
                System.out.print("Request Faild: "+e.getMessage());
                handler.obtainMessage(2, "请求失败").sendToTarget();
            }
            @Override
            public void onResponse (Call call, Response response) throws IOException
            {
                if(response.isSuccessful()) {
                    String result = response.body().string();
                    handler.obtainMessage(1, result).sendToTarget();
                }else{
                    response.close();
                    handler.obtainMessage(2, "请求失败").sendToTarget();
                }
                System.out.print("Request Faild: "+response.body());
            }
        };
        // The content string is sent unchanged as a JSON body; nothing here checks that it is
        // valid JSON.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), content);
        // Reads the "Authorization" parameter each time a request is built, so a value stored
        // after an earlier call applies to the next request.
        Request request = new Request.Builder()
            .url(url)
            .post(requestBody)
            .addHeader("Authorization", Common.getParam(AppA.Companion.getInstances(), "Authorization"))
            .build();
        okHttpClient.newCall(request).enqueue(callback);
    }

    /**
     * 获取设备令牌
     */
    public void getCameraToken(String content, String url, BaseHandler handler) {
        // Sends a form-encoded body like getAccessToken, but adds the stored Authorization header
        // as well.
        Callback callback = new Callback()
        {
            @Override
            public void onFailure(Call call,IOException e)
            {
                System.out.print("Request Faild: "+e.getMessage());
                handler.obtainMessage(2, "请求失败").sendToTarget();
            }
            @Override
            public void onResponse (Call call, Response response) throws IOException
            {
                if(response.isSuccessful()) {
                    String result = response.body().string();
                    handler.obtainMessage(1, result).sendToTarget();
                }else{
                    response.close();
                    handler.obtainMessage(2, "请求失败").sendToTarget();
                }
                System.out.print("Request Faild: "+response.body());
            }
        };
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), content);
        Request request = new Request.Builder()
            .url(url)
            .post(requestBody)
            .addHeader("Authorization", Common.getParam(AppA.Companion.getInstances(), "Authorization"))
            .build();
        okHttpClient.newCall(request).enqueue(callback);
    }

    /**
     * 获取本地录像列表
     */
    public void getLocalRecord(String content, String url, BaseHandler handler) {
        // JSON body and Authorization header, built the same way as in getDeviceList.
        Callback callback = new Callback()
        {
            @Override
            public void onFailure(Call call,IOException e)
            {
                System.out.print("Request Faild: "+e.getMessage());
                handler.obtainMessage(2, "请求失败").sendToTarget();
            }
            @Override
            public void onResponse (Call call, Response response) throws IOException
            {
                if(response.isSuccessful()) {
                    String result = response.body().string();
                    handler.obtainMessage(1, result).sendToTarget();
                }else{
                    response.close();
                    handler.obtainMessage(2, "请求失败").sendToTarget();
                }
                System.out.print("Request Faild: "+response.body());
            }
        };
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), content);
        Request request = new Request.Builder()
            .url(url)
            .post(requestBody)
            .addHeader("Authorization", Common.getParam(AppA.Companion.getInstances(), "Authorization"))
            .build();
        okHttpClient.newCall(request).enqueue(callback);
    }

    /**
     * 获取云录像列表
     */
    public void getCloudRecord(String content, String url, BaseHandler handler) {
        // Same request shape as getLocalRecord; only the url supplied by the caller differs.
        Callback callback = new Callback()
        {
            @Override
            public void onFailure(Call call,IOException e)
            {
                System.out.print("Request Faild: "+e.getMessage());
                handler.obtainMessage(2, "请求失败").sendToTarget();
            }
            @Override
            public void onResponse (Call call, Response response) throws IOException
            {
                if(response.isSuccessful()) {
                    String result = response.body().string();
                    handler.obtainMessage(1, result).sendToTarget();
                }else{
                    response.close();
                    handler.obtainMessage(2, "请求失败").sendToTarget();
                }
                System.out.print("Request Faild: "+response.body());
            }
        };
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), content);
        Request request = new Request.Builder()
            .url(url)
            .post(requestBody)
            .addHeader("Authorization", Common.getParam(AppA.Companion.getInstances(), "Authorization"))
            .build();
        okHttpClient.newCall(request).enqueue(callback);
    }

    /**
     * 获取乐橙后台配置
     */
    public void getLCConfig(String content, String url, BaseHandler handler) {
        // JSON body like the other device calls, but the header value is taken from a different
        // stored parameter.
        Callback callback = new Callback()
        {
            @Override
            public void onFailure(Call call,IOException e)
            {
                System.out.print("Request Faild: "+e.getMessage());
                handler.obtainMessage(2, "请求失败").sendToTarget();
            }
            @Override
            public void onResponse (Call call, Response response) throws IOException
            {
                if(response.isSuccessful()) {
                    String result = response.body().string();
                    handler.obtainMessage(1, result).sendToTarget();
                }else{
                    response.close();
                    handler.obtainMessage(2, "请求失败").sendToTarget();
                }
                System.out.print("Request Faild: "+response.body());
            }
        };
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), content);
        // The Authorization header carries the parameter stored under "lechengtoken" rather than
        // under "Authorization".
        Request request = new Request.Builder()
            .url(url)
            .post(requestBody)
            .addHeader("Authorization", Common.getParam(AppA.Companion.getInstances(), "lechengtoken"))
            .build();
        okHttpClient.newCall(request).enqueue(callback);
    }
}
