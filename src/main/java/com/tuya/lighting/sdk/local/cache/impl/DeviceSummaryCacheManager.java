/*
 * Caches an ArrayList of AreaDeviceSummary under the base key "device_summary", using inherited
 * behavior.
 */
package com.tuya.lighting.sdk.local.cache.impl;

import com.tuya.smart.lighting.sdk.bean.AreaDeviceSummary;

import java.util.ArrayList;

public class DeviceSummaryCacheManager extends AbsLocalCacheManager<ArrayList<AreaDeviceSummary>> {

    public DeviceSummaryCacheManager() {
        super("device_summary");
    }
}
