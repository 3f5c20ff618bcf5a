// This file stands in for the vendor lighting SDK (com.tuya.smart.android.user.callback.ITuyaUserLoginCallback).
package com.tuya.smart.android.user.callback;

import com.tuya.smart.android.user.bean.TuyaUserLoginPwdRespBean;

import java.util.List;

public interface ITuyaUserLoginCallback<T> {
    void onSuccess(T user);

    void onError(String code, String error);

    void onPreLogin(List<TuyaUserLoginPwdRespBean> list);
}
