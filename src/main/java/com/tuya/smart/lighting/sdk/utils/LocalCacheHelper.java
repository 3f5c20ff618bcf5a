/*
 * Saves data to, and restores it from, a per-caller local cache reached through the
 * ILightingLocalCachePlugin service, and picks the cache entry by a suffix key set just before
 * each save or load. Loading serves as a fallback for a failed request: whenever the cache cannot
 * supply data, the callback receives the caller's original error code and message.
 */
package com.tuya.smart.lighting.sdk.utils;

import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.interior.api.ILightingLocalCachePlugin;
import com.tuya.smart.lighting.sdk.api.ILocalCache;
import com.tuya.smart.lighting.sdk.api.LocalCacheConstant;

public final class LocalCacheHelper {

    /**
     * When the plugin or the cache instance is missing, the save is skipped and the callback is
     * never invoked.
     */
    public static <T> void putToLocalCache(String caller, String suffixCacheKey, T data, ITuyaResultCallback callback){
        ILightingLocalCachePlugin localCachePlugin = PluginManager.service(ILightingLocalCachePlugin.class);
        if(localCachePlugin == null){
            return;
        }

        ILocalCache localCache = localCachePlugin.getLocalCacheInstance(caller);
        if(localCache != null){
            localCache.setSuffixCacheKey(suffixCacheKey);
            localCache.saveToLocalCache(data, callback);
        }
    }

    public static <T> void loadFromLocalCache(String caller, String suffixCacheKey, final String errorCode, final String errorMsg, final ITuyaResultCallback<T> callback){

        // Only error codes accepted by LocalCacheConstant.localCacheEnable trigger a cache read;
        // any other code is reported straight back.
        if (!LocalCacheConstant.localCacheEnable(errorCode)) {
            callback.onError(errorCode, errorMsg);
            return;
        }

        ILightingLocalCachePlugin localCachePlugin = PluginManager.service(ILightingLocalCachePlugin.class);
        if(localCachePlugin == null){
            callback.onError(errorCode, errorMsg);
            return;
        }

        ILocalCache localCache = localCachePlugin.getLocalCacheInstance(caller);
        if(localCache != null){
            localCache.setSuffixCacheKey(suffixCacheKey);
            localCache.loadFromLocalCache(new ITuyaResultCallback<T>() {
                @Override
                public void onSuccess(T result) {
                    callback.onSuccess(result);
                }

                @Override
                public void onError(String cacheErrorCode, String cacheErrorMessage) {
                    // The cache's own error is dropped so the caller sees the original request
                    // failure instead.
                    callback.onError(errorCode, errorMsg);
                }
            });
        }else{
            callback.onError(errorCode, errorMsg);
        }
    }
}
