// This file stands in for the vendor lighting SDK (com.tuya.smart.interior.device.ITuyaDeviceDataCacheManager).
package com.tuya.smart.interior.device;

import com.tuya.smart.sdk.bean.DeviceBean;

public interface ITuyaDeviceDataCacheManager {
    DeviceBean getDev(String devId);
}
