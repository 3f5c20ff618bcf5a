/*
 * Fetches product beans for a batch of ids through ProductBusiness.getSchema. On success it hands
 * them to the caller, then writes each one into the product_bean cache from the lighting
 * local-cache plugin, keyed by product id. A failure forwards the response's error code and
 * message and caches nothing.
 */
package com.tuya.lighting.sdk.local.cache.model;

import com.tuya.sdk.core.PluginManager;
import com.tuya.sdk.lighting_device.business.ProductBusiness;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.interior.api.ILightingLocalCachePlugin;
import com.tuya.smart.lighting.sdk.api.ILocalCache;
import com.tuya.smart.sdk.bean.ProductBean;

import java.util.ArrayList;
import java.util.List;

public class ProductCacheModel {

    public void queryBatchProductBean(List<String> ids, final ITuyaResultCallback<List<ProductBean>> callback) {
        ProductBusiness businessInstance = new ProductBusiness();
        businessInstance.getSchema(ids, new Business.ResultListener<ArrayList<ProductBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<ProductBean> productBeanList, String error) {
                callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<ProductBean> productBeanList, String error) {
                putProductBeanToCache(productBeanList, callback);
            }
        });
    }

    private void putProductBeanToCache(ArrayList<ProductBean> productBeanList, ITuyaResultCallback<List<ProductBean>> callback) {
        // The caller is answered before any caching, so it still receives the list when the plugin
        // or cache instance is missing and the writes are skipped.
        callback.onSuccess(productBeanList);

        ILightingLocalCachePlugin pluginService = PluginManager.service(ILightingLocalCachePlugin.class);
        if (pluginService == null) {
            return;
        }

        ILocalCache cache = pluginService.getLocalCacheInstance("product_bean");
        if (cache == null) {
            return;
        }

        // One cache instance is reused, with its suffix reset before each save so every product is
        // stored under its own id.
        for (ProductBean productBean: productBeanList) {
            cache.setSuffixCacheKey(productBean.getId());
            cache.saveToLocalCache(productBean, null);
        }
    }
}
