/*
 * Caches one LightingDeviceListBean under the base key "device_list_in_area", with inherited
 * behavior.
 */
package com.tuya.lighting.sdk.local.cache.impl;

import com.tuya.smart.lighting.sdk.bean.LightingDeviceListBean;

public class DeviceListInAreaCacheManager extends AbsLocalCacheManager<LightingDeviceListBean>{

    public DeviceListInAreaCacheManager() {
        super("device_list_in_area");
    }
}
