// This file stands in for the vendor device activator kit (com.tuya.smart.sdk.api.IMultiModeActivatorListener).
package com.tuya.smart.sdk.api;

import com.tuya.smart.sdk.bean.DeviceBean;

public interface IMultiModeActivatorListener {
    void onSuccess(DeviceBean deviceBean);

    void onFailure(int code, String msg, Object handle);
}
