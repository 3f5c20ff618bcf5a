/*
 * Loads a product bean for the current suffix key from the home plugin's in-memory data first, and
 * otherwise from the base class's local cache. A bean found in the local cache is added back to
 * the plugin's product list before the caller receives it.
 */
package com.tuya.lighting.sdk.local.cache.impl;

import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.interior.api.ITuyaHomePlugin;
import com.tuya.smart.sdk.bean.ProductBean;

import java.util.ArrayList;

public class ProductBeanCacheManager extends AbsLocalCacheManager<ProductBean> {

    public ProductBeanCacheManager() {
        super("product_bean");
    }

    @Override
    public void loadFromLocalCache(final ITuyaResultCallback<ProductBean> callback) {
        // Without the home plugin neither source can be checked, so the load fails at once.
        ITuyaHomePlugin homePlugin = PluginManager.service(ITuyaHomePlugin.class);
        if (homePlugin == null) {
            callback.onError("", "ProductBeanCacheManager # ITuyaHomePlugin not found");
            return;
        }
        ProductBean productBean =
                homePlugin.getDataInstance().getProductBean(suffix);
        if (productBean == null) {
            super.loadFromLocalCache(new ITuyaResultCallback<ProductBean>() {
                @Override
                public void onSuccess(ProductBean result) {
                    ITuyaHomePlugin homePlugin = PluginManager.service(ITuyaHomePlugin.class);
                    // A null local result counts as a miss and is reported through onError with an
                    // empty code and message.
                    if (homePlugin == null || result == null) {
                        callback.onError("", "");
                        return;
                    }
                    // The bean is wrapped in a one-item list for addProductList, so later plugin
                    // lookups find it without reading the local cache.
                    ArrayList<ProductBean> list = new ArrayList<>();
                    list.add(result);
                    homePlugin.getDataInstance().addProductList(list);
                    callback.onSuccess(result);
                }

                @Override
                public void onError(String errorCode, String errorMessage) {
                    callback.onError(errorCode, errorMessage);
                }
            });
        } else {
            callback.onSuccess(productBean);
        }
    }
}
