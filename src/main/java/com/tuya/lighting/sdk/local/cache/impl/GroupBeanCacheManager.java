/*
 * Caches a GroupBean together with what it depends on. Saving also stores the group's ProductBean
 * in the "product_bean" cache when the home plugin knows that product. Otherwise it fetches the
 * product remotely into the device plugin's memory. Loading needs a Long "project_id" in params.
 * It registers the group under that project and its mesh, makes sure the product is known, and
 * only then returns the group. The product cache written by save is what load reads back when the
 * home plugin lacks the product.
 */
package com.tuya.lighting.sdk.local.cache.impl;

import android.text.TextUtils;

import com.tuya.lighting.sdk.local.cache.LocalCacheFactory;
import com.tuya.lighting.sdk.local.cache.model.ProductCacheModel;
import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.interior.api.ITuyaGroupPlugin;
import com.tuya.smart.interior.api.ITuyaHomePlugin;
import com.tuya.smart.lighting.sdk.api.ILocalCache;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.sdk.bean.ProductBean;

import java.util.ArrayList;
import java.util.List;

public class GroupBeanCacheManager extends AbsLocalCacheManager<GroupBean> {

    public GroupBeanCacheManager() {
        super("group_bean");
    }

    /**
     * The group write runs asynchronously on the executor, while the product lookup below runs at
     * once on the caller's thread. The two are not ordered relative to each other.
     */
    @Override
    public void saveToLocalCache(final GroupBean data, ITuyaResultCallback callback) {
        super.saveToLocalCache(data, callback);
        String productId = data.getProductId();
        // Without the home plugin, there is no in-memory product to copy, so the method falls back
        // to a network request.
        ITuyaHomePlugin homePlugin = PluginManager.service(ITuyaHomePlugin.class);
        if (homePlugin == null) {
            requestProductBean(productId);
        } else {
            ProductBean productBean = homePlugin.getDataInstance().getProductBean(productId);
            if (productBean == null) {
                requestProductBean(productId);
            } else {
                // Only this branch writes the product to local cache. The request branch keeps the
                // product in memory only.
                saveProductToLocal(productBean);
            }
        }
    }

    /**
     * Writes one product to its own cache entry with no callback. A null product, or a factory
     * that returns null, makes this a no-op.
     */
    private void saveProductToLocal(ProductBean productBean) {
        if (productBean == null) {
            return;
        }

        ILocalCache<ProductBean> iLocalCache = LocalCacheFactory.getLocalCache("product_bean");
        if (iLocalCache == null) {
            return;
        }

        // The key becomes "product_bean" plus the product id. This is the same key that
        // loadFromLocalCache builds from the group's product id.
        iLocalCache.setSuffixCacheKey(productBean.getId());
        iLocalCache.saveToLocalCache(productBean, null);
    }

    /**
     * Asks for a batch with this one id and puts the result into the device plugin's product list.
     * Nothing here writes to local cache.
     */
    private void requestProductBean(String productId) {
        ProductCacheModel productModel = new ProductCacheModel();
        ArrayList<String> products = new ArrayList<>();
        products.add(productId);
        productModel.queryBatchProductBean(products, new ITuyaResultCallback<List<ProductBean>>() {
            @Override
            public void onSuccess(List<ProductBean> result) {
                ITuyaDevicePlugin devicePlugin = PluginManager.service(ITuyaDevicePlugin.class);
                if (devicePlugin != null) {
                    // The whole result list is added, which may be empty, and nothing is added if
                    // the device plugin is missing.
                    devicePlugin.getSyteNoDeviceInstance().addProductList(result);
                }
            }

            // Errors are ignored. The group itself has already been queued for saving.
            @Override
            public void onError(String errorCode, String errorMessage) {

            }
        });
    }

    /**
     * The caller must call setParams with a "project_id" before loading. The check runs before the
     * base class's checks, so it throws first.
     */
    @Override
    public void loadFromLocalCache(final ITuyaResultCallback<GroupBean> callback) {
        // The type must be Long exactly, so an Integer 5 fails the instanceof check and throws,
        // while 5L passes.
        if (mParams.get("project_id") == null || !(mParams.get("project_id") instanceof Long)) {
            throw new IllegalArgumentException("project_id cannot be null or incorrect");
        }

        super.loadFromLocalCache(new ITuyaResultCallback<GroupBean>() {
            @Override
            public void onSuccess(final GroupBean groupRespBean) {
                // The base class never delivers null to onSuccess, so this branch is a guard only.
                if (groupRespBean == null) {
                    callback.onError("", "GroupBeanCacheManager -> group not exist");
                } else {
                    ITuyaHomePlugin homePlugin = PluginManager.service(ITuyaHomePlugin.class);
                    ITuyaGroupPlugin groupPlugin = PluginManager.service(ITuyaGroupPlugin.class);
                    // Relations are added only for groups with a non-empty mesh id. A group
                    // without a mesh skips this step and goes on to the product check.
                    if (homePlugin != null && !TextUtils.isEmpty(groupRespBean.getMeshId())) {
                        homePlugin.getRelationInstance().addGroupToHome((Long) mParams.get("project_id"), groupRespBean.getId());
                        homePlugin.getRelationInstance().addGroupToMesh(groupRespBean.getMeshId(), groupRespBean.getId());
                    }
                    // With no home plugin, the product is always looked up in local cache, even
                    // though the in-memory data cannot be consulted.
                    if (homePlugin == null || homePlugin.getDataInstance().getProductBean(groupRespBean.getProductId()) == null) {
                        ILocalCache<ProductBean> iLocalCache = LocalCacheFactory.getLocalCache("product_bean");
                        if (iLocalCache == null) {
                            callback.onError("", "GroupBeanCacheManager -> ProductBean not exist");
                        } else {
                            // Uses the same key scheme as saveProductToLocal, so it finds the
                            // product only if a save earlier wrote it while the home plugin knew
                            // that product.
                            iLocalCache.setSuffixCacheKey(groupRespBean.getProductId());
                            iLocalCache.loadFromLocalCache(new ITuyaResultCallback<ProductBean>() {
                                @Override
                                public void onSuccess(ProductBean result) {
                                    if (result == null) {
                                        callback.onError("", "GroupBeanCacheManager -> ProductBean not exist in local cache");
                                    } else {
                                        // The cached product is loaded into the device plugin's
                                        // memory before the group is returned, so code that runs
                                        // in onSuccess can resolve the group's product.
                                        ITuyaDevicePlugin devicePlugin = PluginManager.service(ITuyaDevicePlugin.class);
                                        if (devicePlugin != null) {
                                            ArrayList<ProductBean> list = new ArrayList<>();
                                            list.add(result);
                                            devicePlugin.getSyteNoDeviceInstance().addProductList(list);
                                        }
                                        // Reached even when the device plugin is missing. In that
                                        // case the product was found but not registered.
                                        callback.onSuccess(groupRespBean);
                                    }
                                }

                                @Override
                                public void onError(String errorCode, String errorMessage) {
                                    callback.onError(errorCode,errorMessage);
                                }
                            });
                        }
                    } else {
                        // The product is already in home plugin memory, so no cache read is
                        // needed.
                        callback.onSuccess(groupRespBean);
                    }
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                // Covers a missing key, no cached group and a parse failure from the base class.
                // The message passes through unchanged.
                callback.onError(errorCode,errorMessage);
            }
        });
    }
}
