// This file stands in for the vendor device activator kit (com.tuya.smart.activator.core.api.callback.IDeviceActiveLogCallback).
package com.tuya.smart.activator.core.api.callback;

import com.tuya.smart.activator.core.api.bean.TyDeviceActiveLogBean;
import com.tuya.smart.sdk.bean.DeviceBean;

public interface IDeviceActiveLogCallback {
    void onSuccess(TyDeviceActiveLogBean activeLogBean, DeviceBean deviceBean);
}
