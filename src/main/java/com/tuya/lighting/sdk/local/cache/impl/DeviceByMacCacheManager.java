/*
 * Loads a cached DeviceRespBean and reports success only if its product is also available. It
 * first looks in the home plugin's in-memory data, and if the product is not there, in the
 * "product_bean" cache under the suffix of the product id. All results reach the caller through
 * the base class's main-thread posts, either directly or through the nested product load.
 */
package com.tuya.lighting.sdk.local.cache.impl;

import com.tuya.lighting.sdk.local.cache.LocalCacheFactory;
import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.interior.api.ITuyaHomePlugin;
import com.tuya.smart.interior.device.bean.DeviceRespBean;
import com.tuya.smart.lighting.sdk.api.ILocalCache;
import com.tuya.smart.sdk.bean.ProductBean;

public class DeviceByMacCacheManager extends AbsLocalCacheManager<DeviceRespBean>  {

    private static final String TAG = "DeviceByMacManager";

    public DeviceByMacCacheManager() {
        super("device_by_mac");
    }

    /**
     * Adds nothing to the base save. Only the device is stored, not its product.
     */
    @Override
    public void saveToLocalCache(DeviceRespBean data, ITuyaResultCallback callback) {
        super.saveToLocalCache(data, callback);
    }

    @Override
    public void loadFromLocalCache(final ITuyaResultCallback<DeviceRespBean> callback) {
        // Wraps the caller's callback, so a device found in the cache still goes through the
        // product check before onSuccess.
        super.loadFromLocalCache(new ITuyaResultCallback<DeviceRespBean>() {
            @Override
            public void onSuccess(final DeviceRespBean deviceRespBean) {
                // Without the home plugin, the product cannot be checked, and the load fails with
                // empty code and message, even though the device was read.
                ITuyaHomePlugin homePlugin = PluginManager.service(ITuyaHomePlugin.class);
                if (homePlugin == null) {
                    if (callback != null) {
                        callback.onError("","");
                    }
                } else {
                    // The in-memory product is used only as an existence check. The device bean
                    // itself is passed on unchanged.
                    ProductBean productBean = homePlugin.getDataInstance().getProductBean(deviceRespBean.getProductId());
                    if (productBean == null) {
                        // The key becomes "product_bean" plus the product id, which matches how
                        // GroupBeanCacheManager stores products.
                        ILocalCache<ProductBean> iLocalCache = LocalCacheFactory.getLocalCache("product_bean");
                        iLocalCache.setSuffixCacheKey(deviceRespBean.getProductId());
                        iLocalCache.loadFromLocalCache(new ITuyaResultCallback<ProductBean>() {
                            @Override
                            public void onSuccess(ProductBean result) {
                                // The loaded product is used only to confirm that it exists. It is
                                // not added to any plugin, and the callback receives the device
                                // alone.
                                if (callback != null) {
                                    callback.onSuccess(deviceRespBean);
                                }
                            }

                            @Override
                            public void onError(String errorCode, String errorMessage) {
                                if (callback != null) {
                                    callback.onError(errorCode, errorMessage);
                                }
                            }
                        });
                    } else {
                        if (callback != null) {
                            callback.onSuccess(deviceRespBean);
                        }
                    }
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                // suffix is this manager's own suffix, set by the caller, and is null if
                // setSuffixCacheKey was never called.
                L.i(TAG,"load from local cache failed :" + suffix + "  errorMsg:" + errorMessage);
                if (callback != null) {
                    callback.onError(errorCode, errorMessage);
                }
            }
        });
    }
}
