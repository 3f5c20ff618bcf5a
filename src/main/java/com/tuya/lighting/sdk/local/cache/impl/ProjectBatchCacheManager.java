/*
 * Caches HomeBatchData under the key project_batch and calls NetworkMonitorHelper.judgeMqttStatus
 * each time an instance is constructed.
 */
package com.tuya.lighting.sdk.local.cache.impl;

import com.tuya.smart.lighting.sdk.bean.HomeBatchData;
import com.tuya.smart.lighting.sdk.utils.NetworkMonitorHelper;

public class ProjectBatchCacheManager extends AbsLocalCacheManager<HomeBatchData> {
    public ProjectBatchCacheManager() {
        super("project_batch");

        NetworkMonitorHelper.judgeMqttStatus();
    }
}
