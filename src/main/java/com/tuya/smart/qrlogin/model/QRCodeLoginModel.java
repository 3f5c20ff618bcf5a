/*
 * Each request builds session-bound ApiParams and sends them on one shared Business object. The
 * outcome is mapped to one of the four result codes through BaseModel's resultSuccess or
 * resultError. tokenLogin also carries the home id as gid.
 */
package com.tuya.smart.qrlogin.model;

import android.content.Context;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

/**
 * Signs another screen (the one that shows the QR code) in with this user's session, and asks the cloud
 * which app shows the code. Results go to the presenter: 4 login failed, 5 login done, 6 no app info,
 * 7 app name.
 */
public class QRCodeLoginModel extends BaseModel implements IQRCodeModel {
    public static final int TOKEN_LOGIN_FAILED = 4;
    public static final int TOKEN_LOGIN_SUCCESS = 5;
    public static final int APP_INFO_FAILED = 6;
    public static final int APP_INFO_SUCCESS = 7;

    private final Business business = new Business();

    public QRCodeLoginModel(Context context, SafeHandler handler) {
        super(context, handler);
    }

    @Override
    public void tokenLogin(long homeId, String token) {
        ApiParams params = new ApiParams("tuya.m.user.qrcode.token.login", "1.0");
        params.setSessionRequire(true);
        // The home id travels as the request's gid alongside the token.
        params.setGid(homeId);
        params.putPostData("token", token);
        // Code 5 is sent for any body the server returns, with the parsed Boolean as its data.
        // Only a request failure yields code 4.
        business.asyncRequest(params, Boolean.class, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse response, Boolean bean, String apiName) {
                // The response's errorCode and errorMsg go with code 4 to the presenter.
                resultError(TOKEN_LOGIN_FAILED, response.errorCode, response.errorMsg);
            }

            @Override
            public void onSuccess(BusinessResponse response, Boolean bean, String apiName) {
                resultSuccess(TOKEN_LOGIN_SUCCESS, bean);
            }
        });
    }

    @Override
    public void getInfo(String token) {
        ApiParams params = new ApiParams("tuya.m.user.qrcode.app.info", "1.0");
        params.setSessionRequire(true);
        params.putPostData("token", token);
        // The body is parsed as a String, the app name, and sent with code 7. Failures send code 6
        // with the response's error code and message.
        business.asyncRequest(params, String.class, new Business.ResultListener<String>() {
            @Override
            public void onFailure(BusinessResponse response, String bean, String apiName) {
                resultError(APP_INFO_FAILED, response.errorCode, response.errorMsg);
            }

            @Override
            public void onSuccess(BusinessResponse response, String appName, String apiName) {
                resultSuccess(APP_INFO_SUCCESS, appName);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Releases the Business object both requests share.
        business.onDestroy();
    }
}
