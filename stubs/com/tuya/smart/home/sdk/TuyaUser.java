// This file stands in for the vendor lighting SDK (com.tuya.smart.home.sdk.TuyaUser).
package com.tuya.smart.home.sdk;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.user.api.ITuyaUser;
import com.tuya.smart.android.user.bean.TuyaUserLoginWithPwdReqBean;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.android.user.callback.ITuyaUserLoginCallback;

/** The signed-in user of the SDK (sign-in is a plain stand-in: the cloud accepts any non-empty account). */
class TuyaUser implements ITuyaUser {
    static final TuyaUser INSTANCE = new TuyaUser();
    private User user;

    @Override
    public void loginWithPassword(TuyaUserLoginWithPwdReqBean request, final ITuyaUserLoginCallback<User> callback) {
        ApiParams params = new ApiParams("tuya.m.cl.user.login", "1.0");
        params.putPostData("username", request.getUsername());
        params.putPostData("password", request.getPassword());
        params.putPostData("countryCode", request.getCountryCode());
        new Business().asyncRequest(params, User.class, new Business.ResultListener<User>() {
            @Override
            public void onFailure(BusinessResponse response, User bean, String apiName) {
                callback.onError(response.getErrorCode(), response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, User bean, String apiName) {
                saveUser(bean);
                callback.onSuccess(bean);
            }
        });
    }

    @Override
    public synchronized User getUser() {
        return user;
    }

    @Override
    public synchronized void saveUser(User user) {
        this.user = user;
        com.tuya.smart.messagepush.MessagePushLauncher.onUserChanged(user != null);
    }

    @Override
    public synchronized boolean isLogin() {
        return user != null;
    }
}
