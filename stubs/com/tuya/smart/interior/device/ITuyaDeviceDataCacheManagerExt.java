// This file stands in for the vendor lighting SDK (com.tuya.smart.interior.device.ITuyaDeviceDataCacheManagerExt).
package com.tuya.smart.interior.device;

import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

public interface ITuyaDeviceDataCacheManagerExt extends ITuyaDeviceDataCacheManager {
    void getDeviceListByDevIds(List<String> devIds, ITuyaDataCallback<List<DeviceBean>> callback);
}
