// This file stands in for the vendor lighting SDK (com.tuya.smart.sdk.api.cache.ISmartCacheManager).
package com.tuya.smart.sdk.api.cache;

public interface ISmartCacheManager {
    void addDeviceIntoGroup(String groupId, String devId);

    void addGroupIntoMesh(String meshId, String groupId);
}
