/*
 * Fetches one area's device pages, device summary and group list from the server through AreaApi,
 * and keeps a local cache. Device pages are cached under a key built from area, group (or sub area
 * plus group), page size and page token. A page from the server or the cache goes through
 * cacheDeviceListAndProducts. That step stores remote pages, stores or loads each device's product
 * bean, and counts down until every device is handled. processDeviceList then registers the
 * devices in the home, area and mesh relation caches and in the device plugin's list on a
 * background thread. Results are posted back on the main thread.
 */
package com.tuya.sdk.lighting_sdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.common.task.TuyaExecutor;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.api.IHomeCacheManager;
import com.tuya.smart.home.sdk.bean.AreaGroupListRespBean;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.interior.api.ILightingLocalCachePlugin;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.interior.api.ITuyaHomePlugin;
import com.tuya.smart.interior.device.bean.DeviceRespBean;
import com.tuya.smart.lighting.sdk.api.LocalCacheConstant;
import com.tuya.smart.lighting.sdk.bean.AreaDeviceSummary;
import com.tuya.smart.lighting.sdk.bean.LightingDeviceListBean;
import com.tuya.smart.lighting.sdk.utils.LocalCacheHelper;
import com.tuya.smart.sdk.bean.ProductBean;
import com.tuya.sdk.home.bean.TuyaListDataBean;
import com.tuya.sdk.home.cache.TuyaHomeRelationCacheManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Fetches an area's devices, summary and groups from the server and falls back to a local cache
 * keyed by area, sub area, group and paging values.
 */
public class AreaDeviceRepository {
    public static final String modelName = "AreaDeviceModel";

    public AreaApi deviceApi;
    public ITuyaHomePlugin homePlugin;
    public ITuyaDevicePlugin devicePlugin;
    public final long homeId;
    public final long areaId;

    /**
     * Builder whose values are copied as they are; unset plugins or API stay null, unlike the
     * two-id constructor.
     */
    public static class AreaDeviceRepositoryBuilder {
        public long homeId;
        public long areaId;
        public AreaApi deviceApi;
        public ITuyaHomePlugin homePlugin;
        public ITuyaDevicePlugin devicePlugin;

        public AreaDeviceRepository build() {
            return new AreaDeviceRepository(this);
        }

        public AreaDeviceRepositoryBuilder withHomeId(long homeId) {
            this.homeId = homeId;
            return this;
        }

        public AreaDeviceRepositoryBuilder withAreaId(long areaId) {
            this.areaId = areaId;
            return this;
        }

        public AreaDeviceRepositoryBuilder withDeviceApi(AreaApi deviceApi) {
            this.deviceApi = deviceApi;
            return this;
        }

        public AreaDeviceRepositoryBuilder withHomePlugin(ITuyaHomePlugin homePlugin) {
            this.homePlugin = homePlugin;
            return this;
        }

        public AreaDeviceRepositoryBuilder withDevicePlugin(ITuyaDevicePlugin devicePlugin) {
            this.devicePlugin = devicePlugin;
            return this;
        }
    }

    public AreaDeviceRepository(AreaDeviceRepositoryBuilder builder) {
        this.homeId = builder.homeId;
        this.areaId = builder.areaId;
        this.deviceApi = builder.deviceApi;
        this.homePlugin = builder.homePlugin;
        this.devicePlugin = builder.devicePlugin;

    }

    /**
     * A new instance has null fields at this point, so each check passes and the defaults are
     * filled in: a new AreaApi and the plugins registered with PluginManager.
     */
    public AreaDeviceRepository(long homeId, long areaId) {
        this.homeId = homeId;
        this.areaId = areaId;
        if (this.deviceApi == null)
            this.deviceApi = new AreaApi();
        if (this.homePlugin == null)
            this.homePlugin = PluginManager.service(ITuyaHomePlugin.class);
        if (this.devicePlugin == null)
            this.devicePlugin = PluginManager.service(ITuyaDevicePlugin.class);

    }

    /**
     * Exposes the private cache load to the result listeners in this package.
     */
    public static void loadFromLocalCache(AreaDeviceRepository repository, String groupId, int pageSize, String pageToken, String errorCode, String errorMsg, ITuyaResultCallback callback) {
        repository.loadDeviceListFromLocalCache(groupId, pageSize, pageToken, errorCode, errorMsg, callback);
    }

    public static ITuyaDevicePlugin getDevicePlugin(AreaDeviceRepository repository) {
        return repository.devicePlugin;
    }


    /**
     * Bound to the main looper, so results from the executor thread reach callers on the main
     * thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());


    /**
     * Loads a page of the area's devices for the given group.
     */
    public void getDeviceList(String groupId, int pageSize, String pageToken, ITuyaResultCallback<LightingDeviceListBean> resultCallback) {
        //load local cached data,and notify to front
        if (LocalCacheConstant.LOAD_FROM_LOCAL_FIRST) {
            // With cache-first loading on, the caller may be called twice: once from the cache (or
            // with error "103" if the cache has nothing), then again from the server reply.
            loadDeviceListFromLocalCache(groupId, pageSize, pageToken, "103", "No data from local cache", resultCallback);
        }

        //get remote data
        deviceApi.getDeviceList(homeId,
                areaId,
                groupId, null, pageSize, pageToken,
                new DeviceListResultListener(this, groupId, pageSize, pageToken, resultCallback));
    }

    /**
     * Loads a page of the devices of a sub area for the given group.
     * @param subAreaId sub area id
     */
    public void getDeviceListForSubArea(String subAreaId, String groupId, int pageSize, String pageToken, ITuyaResultCallback<LightingDeviceListBean> resultCallback) {
        //load local cached data,and notify to front
        if (LocalCacheConstant.LOAD_FROM_LOCAL_FIRST) {
            // subAreaId is put before groupId in the cache key, so a sub area keeps its own pages.
            loadDeviceListFromLocalCache(subAreaId + groupId, pageSize, pageToken, "103", "No data from local cache", resultCallback);
        }

        //get remote data
        deviceApi.getDeviceList(homeId,
                areaId,
                groupId, subAreaId, pageSize, pageToken,
                new AreaDeviceListResultListener(this, subAreaId + groupId, pageSize, pageToken, resultCallback));
    }

    private void loadDeviceListFromLocalCache(String groupId, int pageSize, String pageToken, String errorCode, String errorMsg, ITuyaResultCallback<LightingDeviceListBean> callback) {
        // The key concatenates the values as text; for example areaId 12, groupId "g1", pageSize
        // 20 and pageToken "t" give "12g120t".
        LocalCacheHelper.loadFromLocalCache("device_list_in_area", areaId + groupId + pageSize + pageToken, errorCode, errorMsg, new ITuyaResultCallback<LightingDeviceListBean>() {
            @Override
            public void onSuccess(LightingDeviceListBean result) {
                // A stored null entry, as written for an empty page, is reported as the caller's
                // error code and message.
                if (result == null) {
                    callback.onError(errorCode, errorMsg);
                } else {
                    // A cache hit goes through the same processing as server data, but with
                    // isRemoteDataCache false, so nothing is written back to the cache.
                    cacheDeviceListAndProducts(false, groupId, pageSize, pageToken, result, callback);

                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                // Errors from the cache layer are passed on with their own code and message, not
                // the caller's.
                callback.onError(errorCode, errorMessage);
            }
        });
    }

    /**
     * Stores or loads product data for each device of a page and, once every device is handled,
     * hands the page to processDeviceList. For remote pages the page and the product beans are
     * written to the cache; for cached pages the product beans are read back.
     */
    public void cacheDeviceListAndProducts(boolean isRemoteDataCache, String groupId, int pageSize, String pageToken, LightingDeviceListBean deviceListBean, ITuyaResultCallback<LightingDeviceListBean> resultCallback) {
        // A null entry is no device and would never count down below; it is left out.
        if (deviceListBean != null && deviceListBean.getDevices() != null) {
            deviceListBean.getDevices().removeAll(Collections.singleton(null));
        }
        // A page with at least one device takes the counted path; a null or empty page goes to the
        // else branch.
        if (deviceListBean != null && deviceListBean.getDevices() != null && deviceListBean.getDevices().size() > 0) {
            ILightingLocalCachePlugin localCachePlugin = PluginManager.service(ILightingLocalCachePlugin.class);
            // Without the local cache plugin the page is returned as it is, with no caching and no
            // device registration.
            if (localCachePlugin == null) {
                resultCallback.onSuccess(deviceListBean);
                return;
            }
            if (null != localCachePlugin) {
                if (isRemoteDataCache) {
                    // Only server data is written; a page loaded from the cache is not stored
                    // again.
                    LocalCacheHelper.putToLocalCache("device_list_in_area", this.areaId + groupId + pageSize + pageToken, deviceListBean,  null);
                }


                // counts down the product cache operations; the list is processed once all are done
                final int[] cacheCount = {deviceListBean.devices.size()};

                // Each device decrements the counter exactly once, either directly or in a cache
                // callback. The callback that brings it to zero triggers processing. For example,
                // with 3 devices of which one has no product bean, one decrement is immediate and
                // the last of the two cache callbacks reaches 0.
                for (DeviceRespBean device : deviceListBean.devices) {
                    if (device == null) {
                        continue;
                    }
                    // The product bean is taken from the device plugin's in-memory data by product
                    // id and may be null.
                    ProductBean productBean = devicePlugin.getSyteNoDeviceInstance().getProductBean(device.getProductId());
                    if (isRemoteDataCache) {
                        if (productBean != null) {
                            LocalCacheHelper.putToLocalCache("product_bean", productBean.getId(), productBean, new ITuyaResultCallback() {
                                @Override
                                public void onError(String errorCode, String errorMessage) {
                                    cacheCount[0]--;
                                    if (cacheCount[0] <= 0) {
                                        processDeviceList(deviceListBean, resultCallback);
                                    }
                                }

                                @Override
                                public void onSuccess(Object result) {
                                    cacheCount[0]--;
                                    if (cacheCount[0] <= 0) {
                                        processDeviceList(deviceListBean, resultCallback);
                                    }
                                }
                            });
                        } else {
                            // With no product bean there is nothing to store, so this device
                            // counts down at once.
                            cacheCount[0]--;
                            if (cacheCount[0] <= 0) {
                                processDeviceList(deviceListBean, resultCallback);
                            }
                        }
                    } else {
                        // For a cached page each product bean is read back from the cache. Success
                        // and error both count down, so a missing product never blocks the page.
                        LocalCacheHelper.loadFromLocalCache("product_bean", device.getProductId(), "103", "", new ITuyaResultCallback<ProductBean>() {
                            @Override
                            public void onSuccess(ProductBean result) {
                                cacheCount[0]--;
                                if (cacheCount[0] <= 0) {
                                    processDeviceList(deviceListBean, resultCallback);
                                }
                            }

                            @Override
                            public void onError(String errorCode, String errorMessage) {
                                cacheCount[0]--;
                                if (cacheCount[0] <= 0) {
                                    processDeviceList(deviceListBean, resultCallback);
                                }
                            }
                        });
                    }
                }
            }

        } else {
            // An empty page is delivered at once and its key is overwritten with null. A later
            // cache load of this page then reports the caller's error.
            resultCallback.onSuccess(deviceListBean);
            LocalCacheHelper.putToLocalCache("device_list_in_area", this.areaId + groupId + pageSize + pageToken, null,  null);
        }
    }

    /**
     * Runs on the executor's single thread. The home must already be in the home cache; otherwise
     * the caller gets an error instead of the page.
     */
    private void processDeviceList(LightingDeviceListBean bean, ITuyaResultCallback<LightingDeviceListBean> resultCallback) {
        TuyaExecutor.getInstance().executeSingleThread(() -> {

            HomeBean currentHomeBean = homePlugin.getHomeCache().getHome(homeId);
            if (currentHomeBean == null) {
                mainHandler.post(() -> {
                    // Posted to the main thread, like the success result below, so the caller is
                    // always called back on the main thread.
                    resultCallback.onError("", "internal error,currentHomeBean cannot be null");
                });
                return;
            }
            TuyaListDataBean listBean = new TuyaListDataBean();
            listBean.setDeviceRespBeen(bean.getDevices());
            listBean.setHomeBean(currentHomeBean);
            // Relations are set up before the devices are added to the device plugin's list and
            // before success is posted.
            bindDevicesToHomeAndArea(bean.getDevices());

            // Adding to the device plugin's list is skipped when no device plugin is set, but
            // success is still posted.
            if (listBean.getDeviceRespBeen() != null) {
                if (devicePlugin != null)
                    devicePlugin.getSyteNoDeviceInstance().addDevList(listBean.getDeviceRespBeen());
            }

            mainHandler.post(() -> {
                resultCallback.onSuccess(bean);
            });
        });
    }

    /**
     * Records each device under the repository's home and, when areaId is not 0, under its area. A
     * device with a mesh id is also added to that mesh. When a cached device exists under the mesh
     * id and has its own mesh id, the device is added to that mesh too.
     */
    public void bindDevicesToHomeAndArea(List<DeviceRespBean> devices) {
        if (null != devices && !devices.isEmpty()) {
            // Plugins are looked up again here rather than taken from the fields; with no home
            // plugin or relation cache, nothing is bound.
            ITuyaHomePlugin tuyaHomePlugin = PluginManager.service(ITuyaHomePlugin.class);
            if (null != tuyaHomePlugin && null != tuyaHomePlugin.getRelationInstance()) {
                IHomeCacheManager cacheManager = tuyaHomePlugin.getRelationInstance();
                ITuyaDevicePlugin tuyaDevicePlugin = PluginManager.service(ITuyaDevicePlugin.class);
                for (DeviceRespBean item : devices) {
                    cacheManager.addDevToHome(homeId, item.getDevId());
                    // An areaId of 0 adds the device to the home only.
                    if (areaId != 0)
                        cacheManager.addDevToArea(item.getDevId(), areaId);
                    if (!TextUtils.isEmpty(item.getMeshId())) {
                        cacheManager.addDevToMesh(item.getMeshId(), item.getDevId());
                        if (tuyaDevicePlugin != null) {
                            // Looks up the cached device whose device id equals this mesh id.
                            DeviceRespBean oldDeviceBean = tuyaDevicePlugin.getDevListCacheManager().getDevRespBean(item.getMeshId());

                            if (oldDeviceBean != null && !TextUtils.isEmpty(oldDeviceBean.getMeshId())) {
                                TuyaHomeRelationCacheManager.getInstance().addDevToMesh(oldDeviceBean.getMeshId(), item.getDevId());
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Loads the device summary of the area, falling back to the local cache on failure.
     */
    public void getAreaDeviceSummary(ITuyaResultCallback<List<AreaDeviceSummary>> callback) {
        // Joins the ids as text, for example homeId 5 and areaId 12 give "512".
        String cacheId = homeId + "" + areaId + "";
        deviceApi.getDeviceSummary(homeId, areaId, new Business.ResultListener<ArrayList<AreaDeviceSummary>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<AreaDeviceSummary> datas, String s) {
                // On failure the cached summary is returned. If there is none, the server's error
                // code and message are reported.
                LocalCacheHelper.loadFromLocalCache("device_summary", cacheId, bizResponse.getErrorCode(), bizResponse.getErrorMsg(), callback);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<AreaDeviceSummary> datas, String s) {
                // The caller gets the server data first; the cache write follows and has no
                // callback.
                callback.onSuccess(datas);
                LocalCacheHelper.putToLocalCache("device_summary", cacheId, datas,  null);
            }
        });
    }

    /**
     * Loads the groups of the area.
     */
    public void getAreaGroupList(String subAreaId, ITuyaResultCallback<AreaGroupListRespBean> callback) {
        // Group lists are not cached: a failure reaches the caller as the server's error.
        deviceApi.getAreaGroupList(homeId, areaId, subAreaId, new Business.ResultListener<AreaGroupListRespBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, AreaGroupListRespBean datas, String s) {
                callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, AreaGroupListRespBean datas, String s) {
                callback.onSuccess(datas);
            }
        });
    }
}
