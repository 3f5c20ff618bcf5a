// This file stands in for the vendor device activator kit (com.tuya.smart.activator.core.api.listener.ITyDeviceActiveListener).
package com.tuya.smart.activator.core.api.listener;

import com.tuya.smart.activator.core.api.bean.TyDeviceActiveErrorBean;
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveLimitBean;
import com.tuya.smart.sdk.bean.DeviceBean;

public interface ITyDeviceActiveListener {
    void onFind(String devId);

    void onBind(String devId);

    void onActiveSuccess(DeviceBean deviceBean);

    void onActiveLimited(TyDeviceActiveLimitBean limitBean);

    void onActiveError(TyDeviceActiveErrorBean errorBean);
}
