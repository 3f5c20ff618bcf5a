/*
 * Caches a list of HomeBean objects under the key project_list and calls
 * NetworkMonitorHelper.judgeMqttStatus whenever an instance is built.
 */
package com.tuya.lighting.sdk.local.cache.impl;

import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.lighting.sdk.utils.NetworkMonitorHelper;

import java.util.List;

public class ProjectListCacheManager extends AbsLocalCacheManager<List<HomeBean>> {

    public ProjectListCacheManager() {
        super("project_list");
        NetworkMonitorHelper.judgeMqttStatus();
    }
}
