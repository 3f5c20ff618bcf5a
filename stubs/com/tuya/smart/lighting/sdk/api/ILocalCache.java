// This file stands in for the vendor lighting SDK (com.tuya.smart.lighting.sdk.api.ILocalCache).
package com.tuya.smart.lighting.sdk.api;

import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import java.util.HashMap;

public interface ILocalCache<T> {
    void setSuffixCacheKey(String cacheKey);

    void setCacheKey(String cacheKey);

    void setParams(HashMap<String, Object> params);

    void setErrorCode(String errorCode);

    void saveToLocalCache(T data, ITuyaResultCallback callback);

    void clearCache();

    void loadFromLocalCache(ITuyaResultCallback<T> callback);
}
