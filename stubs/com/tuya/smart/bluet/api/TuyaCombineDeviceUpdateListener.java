// This file stands in for the vendor BLE bundle (com.tuya.smart.bluet.api.TuyaCombineDeviceUpdateListener).
package com.tuya.smart.bluet.api;

import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

public interface TuyaCombineDeviceUpdateListener {
    void onDeviceAdd(DeviceBean deviceBean);

    void onFamilyDeviceListUpdate(long homeId, List<DeviceBean> beanList);

    void onDeviceDelete(String devId);
}
