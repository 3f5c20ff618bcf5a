/*
 * Maps string cache keys to cache manager classes and creates a new manager by reflection on each
 * request. Callers then set a suffix, parameters or key on that instance before saving or loading,
 * so no state is shared between the instances it returns.
 */
package com.tuya.lighting.sdk.local.cache;

import com.tuya.lighting.sdk.local.cache.impl.DeviceByMacCacheManager;
import com.tuya.lighting.sdk.local.cache.impl.DeviceListInAreaCacheManager;
import com.tuya.lighting.sdk.local.cache.impl.DeviceMonitorCacheManager;
import com.tuya.lighting.sdk.local.cache.impl.DeviceSummaryCacheManager;
import com.tuya.lighting.sdk.local.cache.impl.EnergyDetailCacheManager;
import com.tuya.lighting.sdk.local.cache.impl.EnergyDetailListCacheManager;
import com.tuya.lighting.sdk.local.cache.impl.GroupBeanCacheManager;
import com.tuya.lighting.sdk.local.cache.impl.GroupPackCacheManager;
import com.tuya.lighting.sdk.local.cache.impl.GroupPackListCacheManager;
import com.tuya.lighting.sdk.local.cache.impl.ProductBeanCacheManager;
import com.tuya.lighting.sdk.local.cache.impl.ProjectBatchCacheManager;
import com.tuya.lighting.sdk.local.cache.impl.ProjectConfigsCacheManager;
import com.tuya.lighting.sdk.local.cache.impl.ProjectDevicesByMacCacheManager;
import com.tuya.lighting.sdk.local.cache.impl.ProjectListCacheManager;
import com.tuya.lighting.sdk.local.cache.impl.SceneListCacheManager;
import com.tuya.lighting.sdk.local.cache.impl.SubAreaListCacheManager;
import com.tuya.lighting.sdk.local.cache.impl.UserPermissionsCacheManager;
import com.tuya.smart.lighting.sdk.api.ILocalCache;

import java.util.HashMap;

public final class LocalCacheFactory<T> {
    /**
     * Filled once in the static block. Each key here is also the base key that the matching
     * manager passes to its super constructor, for example "group_bean" for GroupBeanCacheManager.
     */
    private static HashMap<String, Class> sLocalCacheList = new HashMap<>();
    static {
        sLocalCacheList.put("project_list", ProjectListCacheManager.class);
        sLocalCacheList.put("project_batch", ProjectBatchCacheManager.class);
        sLocalCacheList.put("device_list_in_area", DeviceListInAreaCacheManager.class);
        sLocalCacheList.put("group_pack_list_in_area", GroupPackListCacheManager.class);
        sLocalCacheList.put("scene_list_in_area", SceneListCacheManager.class);
        sLocalCacheList.put("group_pack", GroupPackCacheManager.class);
        sLocalCacheList.put("group_bean", GroupBeanCacheManager.class);
        sLocalCacheList.put("product_bean", ProductBeanCacheManager.class);
        sLocalCacheList.put("sub_area_list", SubAreaListCacheManager.class);
        sLocalCacheList.put("project_device_by_mac", ProjectDevicesByMacCacheManager.class);
        sLocalCacheList.put("device_by_mac", DeviceByMacCacheManager.class);
        sLocalCacheList.put("device_monitor_list", DeviceMonitorCacheManager.class);
        sLocalCacheList.put("device_summary", DeviceSummaryCacheManager.class);
        sLocalCacheList.put("energy_details", EnergyDetailCacheManager.class);
        sLocalCacheList.put("energy_detail_list", EnergyDetailListCacheManager.class);
        sLocalCacheList.put("project_config", ProjectConfigsCacheManager.class);
        sLocalCacheList.put("user_permissions", UserPermissionsCacheManager.class);
    }

    private LocalCacheFactory() {
    }

    /**
     * Returns a raw ILocalCache, so the caller picks the type argument. That type has to match the
     * registered manager, for example ILocalCache<ProductBean> for "product_bean".
     */
    public static ILocalCache getLocalCache(String cacheKey) {
        try {
            // An unknown key makes get() return null, and calling newInstance() on it throws
            // NullPointerException. The catch below handles that, so the caller gets null instead
            // of an exception and must check for it.
            return  (ILocalCache) sLocalCacheList.get(cacheKey).newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
