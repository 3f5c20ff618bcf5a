/*
 * Holds the shared logic of every cache manager. It stores one value as fastjson text in
 * PreferencesUtil under cacheKey and reads it back on a TuyaExecutor thread. Results are posted to
 * the main thread. The key and params setters must be called before saveToLocalCache or
 * loadFromLocalCache, because those two methods read cacheKey and mParams when the work runs.
 * Subclasses pass their base key to the constructor and name the stored type in their extends
 * clause, which loading uses to deserialize.
 */
package com.tuya.lighting.sdk.local.cache.impl;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.tuya.smart.android.base.utils.PreferencesUtil;
import com.tuya.smart.android.common.task.TuyaExecutor;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.lighting.sdk.api.ILocalCache;

import java.lang.reflect.ParameterizedType;
import java.util.HashMap;

public class AbsLocalCacheManager<T> implements ILocalCache<T> {
    private static final String TAG = "AbsLocalCacheManager";
    /**
     * Base key kept apart from cacheKey, so a suffix always builds on the constructor value and
     * never on an earlier suffix.
     */
    private final String ORIGIN_KEY;
    protected String cacheKey;
    /**
     * Merged by setParams and never cleared, so entries from earlier calls on the same instance
     * stay.
     */
    protected HashMap<String,Object> mParams = new HashMap<>();
    /**
     * Bound to the main looper, so every callback that is posted from the executor runs on the UI
     * thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private String errorCode;
    protected String suffix;

    public AbsLocalCacheManager(String cacheKey) {
        this.ORIGIN_KEY = cacheKey;
        this.cacheKey = cacheKey;
    }

    /**
     * Sets the key to the base key plus the suffix. For "product_bean" and "abc", the key becomes
     * "product_beanabc". Calling it again with "xyz" gives "product_beanxyz", not a longer chain
     * of suffixes.
     */
    @Override
    public void setSuffixCacheKey(String cacheKey) {
         this.suffix = cacheKey;
         this.cacheKey = ORIGIN_KEY + cacheKey;
    }

    /**
     * Replaces the whole key, base included. A later setSuffixCacheKey call rebuilds the key from
     * the base again.
     */
    @Override
    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    @Override
    public void setParams(HashMap<String, Object> params) {
        // A null map is ignored. Otherwise its entries are added to the existing ones, and a key
        // given twice takes the newer value.
        if (params != null) {
            mParams.putAll(params);
        }
    }

    @Override
    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public void saveToLocalCache(final T data, final ITuyaResultCallback callback) {
        // Checked on the caller's thread before anything is queued, so a missing key throws at
        // once and is never stored as a blank preference.
        if (TextUtils.isEmpty(cacheKey)) {
            throw new IllegalArgumentException("cache key cannot be null or empty");
        }

        TuyaExecutor.getInstance().excutorCallerRunsPolicy(new Runnable() {
            @Override
            public void run() {
                try {
                    // DisableCircularReferenceDetect makes fastjson write repeated objects out in
                    // full instead of as $ref pointers, which keeps the text readable by the
                    // matching parse on load.
                    PreferencesUtil.set(cacheKey, JSONObject.toJSONString(data, SerializerFeature.DisableCircularReferenceDetect));
                    L.i(TAG,"saveToLocalCache success:" + cacheKey);
                    // The null callback is allowed: saving without one is fire-and-forget.
                    if (callback != null) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSuccess(true);
                            }
                        });
                    }
                } catch (Exception e) {
                    // A failure in serializing or storing is only printed, and the callback is
                    // never called, so a caller that waits on onSuccess gets no answer.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Runs on the caller's thread, not on the executor, and removes only the current key, suffix
     * included.
     */
    @Override
    public void clearCache() {
        PreferencesUtil.remove(cacheKey);
    }

    @Override
    public void loadFromLocalCache(final ITuyaResultCallback<T> callback) {
        // Unlike saving, loading requires a callback, because the result can only be delivered
        // through it.
        if (callback == null) {
            throw new IllegalArgumentException("callback cannot be null");
        }

        if (TextUtils.isEmpty(cacheKey)) {
            throw new IllegalArgumentException("cache key cannot be null or empty");
        }

        // Every outcome below ends in exactly one posted onSuccess or onError, each with an empty
        // error code.
        TuyaExecutor.getInstance().excutorCallerRunsPolicy(new Runnable() {
            @Override
            public void run() {
                String json = PreferencesUtil.getString(cacheKey);
                // A key that was never saved, or that was cleared, gives an empty string here and
                // is reported as "No cache data".
                if (TextUtils.isEmpty(json)) {
                    L.i(TAG,"loadFromLocalCache failed: no local cache data ----" + cacheKey);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError("", "No cache data");
                        }
                    });
                    return;
                }
                // Deserialize to the type argument declared by the concrete subclass
                final T result;
                try {
                    // For AreaListCacheManager, the generic superclass is
                    // AbsLocalCacheManager<List<AreaBean>>, so the JSON is parsed as
                    // List<AreaBean>. On an instance of this class itself, the superclass is
                    // Object and not a ParameterizedType, so the cast throws and lands in the
                    // parse-error branch.
                    result = JSONObject.parseObject(json, ((ParameterizedType) AbsLocalCacheManager.this.getClass().getGenericSuperclass()).getActualTypeArguments()[0], Feature.DisableCircularReferenceDetect);
                } catch (Exception e) {
                    e.printStackTrace();
                    L.i(TAG,"loadFromLocalCache failed: parse error ----" + cacheKey);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError("", "Parse cache data failed");
                        }
                    });
                    return;
                }
                // A stored JSON literal null parses to null and is reported through onError, so
                // onSuccess never gets a null value.
                if (result == null) {
                    L.i(TAG,"loadFromLocalCache success:" + cacheKey);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError("", "Internal error,result is null");
                        }
                    });
                } else {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(result);
                        }
                    });
                }
            }
        });
    }
}
