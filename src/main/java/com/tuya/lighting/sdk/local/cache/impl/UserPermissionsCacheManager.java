/*
 * Caches UserPermissionData under the key user_permissions and calls
 * NetworkMonitorHelper.judgeMqttStatus each time an instance is constructed.
 */
package com.tuya.lighting.sdk.local.cache.impl;

import com.tuya.smart.lighting.sdk.bean.UserPermissionData;
import com.tuya.smart.lighting.sdk.utils.NetworkMonitorHelper;

public class UserPermissionsCacheManager extends AbsLocalCacheManager<UserPermissionData> {

    public UserPermissionsCacheManager() {
        super("user_permissions");

        NetworkMonitorHelper.judgeMqttStatus();
    }
}
