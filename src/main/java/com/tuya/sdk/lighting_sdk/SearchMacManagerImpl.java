/*
 * Finds project devices by MAC address, either through a network request or through the lighting
 * local cache. A network result reaches cacheAndNotifyDevices through DeviceMacListCallback and
 * dispatchDeviceList; there the devices and their products are registered with the home and device
 * plugins on TuyaExecutor's single thread, and the caller is answered on the main thread through a
 * shared main-looper Handler. queryDevicesByMacFor is the static way into the cache lookup, and
 * one instance is created lazily by getInstance.
 */
package com.tuya.sdk.lighting_sdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.common.task.TuyaExecutor;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.home.sdk.api.IHomeCacheManager;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.interior.api.ILightingLocalCachePlugin;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.interior.api.ITuyaHomePlugin;
import com.tuya.smart.interior.device.ITuyaSearchMacManager;
import com.tuya.smart.interior.device.bean.DeviceRespBean;
import com.tuya.smart.interior.device.bean.ProjectDeviceMacBean;
import com.tuya.smart.lighting.sdk.api.LocalCacheConstant;
import com.tuya.smart.lighting.sdk.bean.ProductExtBean;
import com.tuya.smart.lighting.sdk.utils.LocalCacheHelper;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.ProductBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SearchMacManagerImpl implements ITuyaSearchMacManager {

    public static final String TAG = "TuyaSearchMacManager";

    public final LightingRequestHelper requestHelper;
    public final ITuyaHomePlugin homePlugin;
    public static volatile SearchMacManagerImpl instance;
    /**
     * Static but set in each constructor call; null until the first instance is built, which is
     * why every post below checks it.
     */
    public static Handler mainHandler;

    public SearchMacManagerImpl() {
        requestHelper = new LightingRequestHelper();
        homePlugin = PluginManager.service(ITuyaHomePlugin.class);
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static SearchMacManagerImpl getInstance() {
        if (instance == null) {
            synchronized (SearchMacManagerImpl.class) {
                // The second check inside the lock stops a caller that waited on the lock from
                // replacing an instance another thread just created.
                if (instance == null) {
                    instance = new SearchMacManagerImpl();
                }
            }
        }
        return instance;
    }

    @Override
    public void getDeviceListByMac(long homeId, String macAddress, ITuyaDataCallback<ProjectDeviceMacBean> callback) {
        // The wrapper receives this manager, the caller's callback, the MAC and the home id;
        // NestedMacCallback later reads its manager, homeId and callback.
        requestHelper.queryDeviceListByMac(homeId, macAddress, new DeviceMacListCallback(this, callback, macAddress, homeId));
    }

    /**
     * MacAddress is parsed as a JSON array of MAC strings, and each one is looked up in the local
     * cache separately. LCacheKey and LCacheNameSpace are reported as the error code and message
     * when the cache is disabled, the plugin is absent or MacAddress is empty or lists no MAC.
     */
    private void queryDevicesByMac(String LCacheKey, String LCacheNameSpace, String MacAddress, ITuyaResultCallback<ProjectDeviceMacBean> callback) {
        final String method = "device_by_mac";
        final boolean local = LocalCacheConstant.localCacheEnable(LCacheKey);

        if (!local) {
            callback.onError(LCacheKey, LCacheNameSpace);
            return;
        }

        ILightingLocalCachePlugin lightingLocalPlugin = PluginManager.service(ILightingLocalCachePlugin.class);
        if (lightingLocalPlugin != null && !TextUtils.isEmpty(MacAddress)) {
            // Parsed with fastjson into a list of strings, so MacAddress must hold a JSON array
            // such as ["a","b"].
            List<String> macAddressArray = JSONArray.parseArray(MacAddress, String.class);
            if (macAddressArray != null && macAddressArray.size() > 0) {
                // pending lookups; the result is reported once every lookup has finished
                int[] totalCount = new int[]{macAddressArray.size()};
                List<DeviceRespBean> deviceList = new ArrayList<>();
                ProjectDeviceMacBean result = new ProjectDeviceMacBean();
                result.setDevices(deviceList);
                for (String mac : macAddressArray) {
                    LocalCacheHelper.loadFromLocalCache(method, mac, LCacheKey, LCacheNameSpace, new ITuyaResultCallback<DeviceRespBean>() {
                        @Override
                        public void onSuccess(DeviceRespBean deviceRespBean) {
                            // Every reply lowers the pending count, and whichever reply brings it
                            // to zero reports the result.
                            totalCount[0]--;
                            // deviceList is the same list set on result, so adding here fills the
                            // bean that gets returned.
                            deviceList.add(deviceRespBean);
                            if (totalCount[0] <= 0) {
                                callback.onSuccess(result);
                            }
                            L.d(TAG, "success ----- macAddress:" + mac + "  devId:" + deviceRespBean.getDevId());
                        }

                        @Override
                        public void onError(String errorCode, String errorMessage) {
                            // A failed lookup adds nothing but still counts as finished, so with
                            // three MACs and one failure the caller gets onSuccess with two
                            // devices; lookup errors never reach onError.
                            totalCount[0]--;
                            if (totalCount[0] <= 0) {
                                callback.onSuccess(result);
                            }
                            L.d(TAG, "failed ----- macAddress:" + mac + "  errorMessage:" + errorMessage);
                        }
                    });
                }
            } else {
                callback.onError(LCacheKey, LCacheNameSpace);
            }
        } else {
            callback.onError(LCacheKey, LCacheNameSpace);
        }
    }

    private void cacheAndNotifyDevices(long homeId, ProjectDeviceMacBean result, ITuyaDataCallback<ProjectDeviceMacBean> callback) {
        // Null or empty results skip all caching and are delivered at once on the calling thread,
        // not posted to the main thread; nothing is written to the local cache.
        if (result == null || result.getDevices() == null || result.getDevices().size() <= 0) {
            callback.onSuccess(result);
            return;
        }

        TuyaExecutor.getInstance().executeSingleThread(() -> {
            // If the home is not in the home cache the devices are not registered and the caller
            // gets onError with an empty code, posted to the main thread.
            if (homePlugin.getHomeCache().getHome(homeId) == null) {
                if (mainHandler != null) {
                    mainHandler.post(() -> callback.onError("", "internal error,currentHomeBean cannot be null"));
                }
                return;
            }

            ITuyaDevicePlugin iTuyaDevicePlugin = PluginManager.service(ITuyaDevicePlugin.class);
            // Registers home and mesh membership first, then adds the merged product beans and the
            // device beans to the device plugin's cache.
            addDevicesToHome(homeId, result.getDevices());
            extractProductBeans(result);
            if (iTuyaDevicePlugin != null) {
                iTuyaDevicePlugin.getSyteNoDeviceInstance().addProductList(extractProductBeans(result));
            }
            if (result.getDevices() != null && iTuyaDevicePlugin != null) {
                iTuyaDevicePlugin.getSyteNoDeviceInstance().addDevList(result.getDevices());
            }

            if (mainHandler != null) {
                // Success is posted only after the background registration above has finished.
                mainHandler.post(() -> callback.onSuccess(result));
            }
        });

        // Runs on the calling thread right after the background task is queued, so the result is
        // stored under project_device_by_mac and the home id whether or not the home check in that
        // task later passes.
        LocalCacheHelper.putToLocalCache("project_device_by_mac", String.valueOf(homeId), result, null);
    }

    /**
     * Static bridge that lets NestedMacCallback reach the private cacheAndNotifyDevices.
     */
    public static void dispatchDeviceList(SearchMacManagerImpl self, long homeId, ProjectDeviceMacBean result, ITuyaDataCallback callback) {
        self.cacheAndNotifyDevices(homeId, result, callback);
    }

    public static void queryDevicesByMacFor(SearchMacManagerImpl self, String LCacheKey, String LCacheNameSpace, String MacAddress, ITuyaResultCallback callback) {
        self.queryDevicesByMac(LCacheKey, LCacheNameSpace, MacAddress, callback);
    }

    /**
     * Builds one entry per productBaseInfo entry, filling schemaInfo, shortcut, sSchema and
     * standard from the productExtInfo entry with the same key when there is one; the beans in
     * result are changed in place. A base entry without ext data is added unchanged, and no base
     * info gives an empty list.
     */
    private List<ProductBean> extractProductBeans(ProjectDeviceMacBean result) {
        ArrayList<ProductBean> productList = new ArrayList<>();
        if (result != null && result.productBaseInfo != null && !result.productBaseInfo.isEmpty()) {
            HashMap<String, ProductExtBean> productExtHashMap = result.productExtInfo;
            Iterator<Map.Entry<String, ProductBean>> baseProductIterator = result.productBaseInfo.entrySet().iterator();
            while (baseProductIterator.hasNext()) {
                Map.Entry<String, ProductBean> element = baseProductIterator.next();
                if (element != null) {
                    ProductBean productBean = element.getValue();
                    if (productExtHashMap != null && !productExtHashMap.isEmpty()) {
                        ProductExtBean productExtBean = productExtHashMap.get(element.getKey());
                        if (productBean != null && productExtBean != null) {
                            productBean.setSchemaInfo(productExtBean.schemaInfo);
                            productBean.setShortcut(productExtBean.shortcut);
                            productBean.setsSchema(productExtBean.sSchema);
                            productBean.setStandard(productExtBean.standard);
                        }
                    }
                    productList.add(productBean);
                }
            }
        }
        return productList;
    }

    private void addDevicesToHome(long homeId, List<DeviceRespBean> devices) {
        if (devices == null || devices.isEmpty()) return;

        // Nothing is registered if the home plugin or its relation instance is missing.
        ITuyaHomePlugin relationPlugin = PluginManager.service(ITuyaHomePlugin.class);
        if (relationPlugin != null && relationPlugin.getRelationInstance() != null) {
            IHomeCacheManager relationInstance = relationPlugin.getRelationInstance();
            ITuyaDevicePlugin iTuyaDevicePlugin = PluginManager.service(ITuyaDevicePlugin.class);
            for (DeviceRespBean devBean : devices) {
                // Every device joins the home; only devices with a mesh id also join that mesh.
                relationInstance.addDevToHome(homeId, devBean.getDevId());
                if (!TextUtils.isEmpty(devBean.getMeshId())) {
                    relationInstance.addDevToMesh(devBean.getMeshId(), devBean.getDevId());
                    if (iTuyaDevicePlugin != null) {
                        // The mesh id is also looked up as a device id in the device list cache;
                        // if that device has its own mesh id, the device joins that mesh too.
                        // Example: d1 in mesh m1, where cached m1 has mesh m0, is added to both m1
                        // and m0.
                        DeviceRespBean devRespBean = iTuyaDevicePlugin.getDevListCacheManager().getDevRespBean(devBean.getMeshId());
                        if (devRespBean != null && !TextUtils.isEmpty(devRespBean.getMeshId())) {
                            relationInstance.addDevToMesh(devRespBean.getMeshId(), devBean.getDevId());
                        }
                    }
                }
            }
        }
    }

}
