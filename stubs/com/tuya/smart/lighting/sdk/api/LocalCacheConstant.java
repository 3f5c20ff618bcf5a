// This file stands in for the vendor lighting SDK (com.tuya.smart.lighting.sdk.api.LocalCacheConstant).
package com.tuya.smart.lighting.sdk.api;

/** When the lighting kit answers from its local cache. */
public class LocalCacheConstant {
    /** Answer lists from the cache first, then from the cloud. */
    public static boolean LOAD_FROM_LOCAL_FIRST = false;
    /** Error code of "no data in the local cache". */
    public static final String NO_CACHE_DATA = "103";

    /** Whether a request that failed with this code may be answered from the cache (not for a missing session). */
    public static boolean localCacheEnable(String errorCode) {
        return !"USER_SESSION_INVALID".equals(errorCode);
    }
}
