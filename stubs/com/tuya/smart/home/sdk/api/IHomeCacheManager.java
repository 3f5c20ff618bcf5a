// This file stands in for the vendor lighting SDK (com.tuya.smart.home.sdk.api.IHomeCacheManager).
package com.tuya.smart.home.sdk.api;

public interface IHomeCacheManager {
    void addDevToHome(long homeId, String devId);

    void addDevToArea(String devId, long areaId);

    void addDevToMesh(String meshId, String devId);

    void addAreaBeanToHome(long homeId, long areaId);

    void addGroupToHome(long homeId, long groupId);

    void addGroupToMesh(String meshId, long groupId);
}
