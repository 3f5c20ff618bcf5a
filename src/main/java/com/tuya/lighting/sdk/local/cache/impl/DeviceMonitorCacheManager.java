/*
 * Caches a DeviceCountMonitor under the base key "device_monitor_list", with inherited behavior.
 */
package com.tuya.lighting.sdk.local.cache.impl;

import com.tuya.smart.lighting.sdk.bean.DeviceCountMonitor;

public class DeviceMonitorCacheManager extends AbsLocalCacheManager<DeviceCountMonitor> {

    public DeviceMonitorCacheManager() {
        super("device_monitor_list");
    }

}
