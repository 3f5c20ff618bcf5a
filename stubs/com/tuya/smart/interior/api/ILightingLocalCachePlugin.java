// This file stands in for the vendor lighting SDK (com.tuya.smart.interior.api.ILightingLocalCachePlugin).
package com.tuya.smart.interior.api;

import com.tuya.smart.lighting.sdk.api.ILocalCache;

public interface ILightingLocalCachePlugin<T> {
    ILocalCache<T> getLocalCacheInstance(String cacheKey);

}
