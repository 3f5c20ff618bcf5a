/*
 * Caches a list of DeviceRespBean under the base key "device_list", with inherited behavior.
 */
package com.tuya.lighting.sdk.local.cache.impl;

import com.tuya.smart.interior.device.bean.DeviceRespBean;

import java.util.List;

public class DeviceRespBeanCacheManager extends AbsLocalCacheManager<List<DeviceRespBean>>{

    public DeviceRespBeanCacheManager() {
        super("device_list");
    }
}
