// This file stands in for the vendor lighting SDK (com.tuya.smart.interior.api.ITuyaHomePlugin).
package com.tuya.smart.interior.api;

import com.tuya.sdk.home.cache.TuyaHomeCache;
import com.tuya.smart.home.sdk.api.IHomeCacheManager;
import com.tuya.smart.home.sdk.api.ITuyaHome;
import com.tuya.smart.interior.device.DeviceCoreCache;

public interface ITuyaHomePlugin {
    TuyaHomeCache getHomeCache();

    IHomeCacheManager getRelationInstance();

    DeviceCoreCache getDataInstance();

    ITuyaHome newHomeInstance(long homeId);
}
