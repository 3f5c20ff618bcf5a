// This file stands in for the vendor lighting SDK (com.tuya.smart.businessinject.BusinessInjectManager).
package com.tuya.smart.businessinject;

import com.tuya.smart.businessinject.api.RelationCache;
import com.tuya.smart.interior.device.DeviceCoreCache;

public class BusinessInjectManager {
    private static final BusinessInjectManager INSTANCE = new BusinessInjectManager();

    public static BusinessInjectManager getInstance() {
        return INSTANCE;
    }

    public DeviceCoreCache getDeviceCoreCache() {
        return DeviceCoreCache.getInstance();
    }

    public RelationCache getRelationCacheByGid() {
        return new RelationCache();
    }
}
