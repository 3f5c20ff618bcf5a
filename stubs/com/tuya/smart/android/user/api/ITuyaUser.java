// This file stands in for the vendor lighting SDK (com.tuya.smart.android.user.api.ITuyaUser).
package com.tuya.smart.android.user.api;

import com.tuya.smart.android.user.bean.TuyaUserLoginWithPwdReqBean;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.android.user.callback.ITuyaUserLoginCallback;

public interface ITuyaUser {
    void loginWithPassword(TuyaUserLoginWithPwdReqBean request, ITuyaUserLoginCallback<User> callback);

    User getUser();

    void saveUser(User user);

    boolean isLogin();
}
