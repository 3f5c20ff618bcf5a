// This file stands in for the vendor lighting SDK (com.tuya.smart.sdk.api.cache.ITuyaCachePlugin).
package com.tuya.smart.sdk.api.cache;

public interface ITuyaCachePlugin {
    ISmartCacheManager getCacheManager();
}
