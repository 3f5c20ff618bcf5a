/*
 * Splits a project's device response into separate cache entries. Each device with a MAC is saved
 * in the device_by_mac cache, keyed by that MAC. Each product base bean, merged with any matching
 * extension info, is then saved in the product_bean cache, keyed by its id. The caller's callback
 * fires once, with a null result, after the product pass. Loading is left to the base class.
 */
package com.tuya.lighting.sdk.local.cache.impl;

import android.text.TextUtils;

import com.tuya.lighting.sdk.local.cache.LocalCacheFactory;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.interior.device.bean.DeviceRespBean;
import com.tuya.smart.interior.device.bean.ProjectDeviceMacBean;
import com.tuya.smart.lighting.sdk.api.ILocalCache;
import com.tuya.smart.lighting.sdk.bean.ProductExtBean;
import com.tuya.smart.sdk.bean.ProductBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Caches each device of a project by its MAC, together with the devices' product beans.
 */
public class ProjectDevicesByMacCacheManager extends AbsLocalCacheManager<ProjectDeviceMacBean> {

    public ProjectDevicesByMacCacheManager() {
        super("project_device_by_mac");
    }

    @Override
    public void saveToLocalCache(ProjectDeviceMacBean data, final ITuyaResultCallback callback) {
        // Null or empty input returns without saving anything and without invoking the callback,
        // so a caller waiting on it gets no reply.
        if (data == null ||
                data.getDevices() == null ||
                data.getDevices().size() <= 0) {
            return;
        }

        for (DeviceRespBean devbuBean : data.getDevices()) {
            if (devbuBean == null) {
                continue;
            }
            if (TextUtils.isEmpty(devbuBean.getMac())) {
                continue;
            }
            // A cache instance is fetched for each device and keyed by its MAC, so each device
            // gets its own entry. The null callback means per-device save results are not
            // reported.
            ILocalCache cache = LocalCacheFactory.getLocalCache("device_by_mac");
            cache.setSuffixCacheKey(devbuBean.getMac());
            cache.saveToLocalCache(devbuBean, null);
        }
        // Product caching starts only after every device save call has been made. Its outcome is
        // forwarded to the caller with a null result.
        cacheProductBean(data, new ITuyaResultCallback() {
            @Override
            public void onSuccess(Object result) {
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                if (callback != null) {
                    callback.onError(errorCode, errorMessage);
                }
            }
        });
    }

    /**
     * Merges extension fields into each base bean and saves it under its id. The callback fires
     * immediately when there is no base info, and otherwise when the countdown reaches zero.
     */
    private List<ProductBean> cacheProductBean(ProjectDeviceMacBean beans,
                                               ITuyaResultCallback callback) {
        List<ProductBean> productBeans = new ArrayList<>();
        if (beans == null ||
                beans.productBaseInfo == null || beans.productBaseInfo.isEmpty()) {
            callback.onSuccess(null);
            return productBeans;
        }
        HashMap<String, ProductExtBean> extInfoMap = beans.productExtInfo;
        HashMap<String, ProductBean> baseInfoMap = beans.productBaseInfo;
        Set<HashMap.Entry<String, ProductBean>> valueSet = baseInfoMap.entrySet();
        Iterator<HashMap.Entry<String, ProductBean>> entries = valueSet.iterator();
        // index counts the entries left. With three products it goes 3, 2, 1, 0, so onSuccess
        // fires only after the third entry.
        int index = baseInfoMap.size();
        while (entries.hasNext()) {
            HashMap.Entry<String, ProductBean> entry = entries.next();
            if (entry != null) {
                ProductBean bean = entry.getValue();
                // A product with no matching ext entry is saved with only its base fields.
                if (extInfoMap != null && !extInfoMap.isEmpty()) {
                    ProductExtBean extBean = extInfoMap.get(entry.getKey());
                    if (bean != null && extBean != null) {
                        bean.setSchemaInfo(extBean.schemaInfo);
                        bean.setShortcut(extBean.shortcut);
                        bean.setsSchema(extBean.sSchema);
                        bean.setStandard(extBean.standard);
                    }
                }
                ILocalCache cache = LocalCacheFactory.getLocalCache("product_bean");
                cache.setSuffixCacheKey(bean.getId());
                cache.saveToLocalCache(bean, null);
            }
            index = index - 1;
            if (index <= 0) {
                callback.onSuccess(null);
            }
        }
        return productBeans;
    }

    @Override
    public void loadFromLocalCache(final ITuyaResultCallback<ProjectDeviceMacBean> callback) {
        super.loadFromLocalCache(callback);
    }
}
