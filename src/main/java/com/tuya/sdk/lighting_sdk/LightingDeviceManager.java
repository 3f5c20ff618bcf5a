/*
 * Singleton that answers device queries for the lighting SDK by delegating to plugins obtained
 * from PluginManager, and that posts device sort orders through DeviceSortApi. Lookups go to the
 * device plugin's list cache or the home plugin's data instance. Each of these getters returns
 * null when its plugin is null. getDeviceCategoryInfo fetches device counts from the server,
 * caches each success under the home id, and on failure hands the error to the cache loader. A
 * Builder lets callers supply the plugins and the sort API directly, and any field left unset is
 * filled from the same defaults.
 */
package com.tuya.sdk.lighting_sdk;

import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.interior.api.ITuyaHomePlugin;
import com.tuya.smart.interior.device.bean.DeviceRespBean;
import com.tuya.smart.lighting.sdk.api.ILightingDeviceManager;
import com.tuya.smart.lighting.sdk.bean.DeviceCountMonitor;
import com.tuya.smart.lighting.sdk.bean.DeviceDragItem;
import com.tuya.smart.lighting.sdk.utils.LocalCacheHelper;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.ProductBean;

import java.util.List;
import java.util.Map;

public final class LightingDeviceManager implements ILightingDeviceManager {

    /**
     * Double-checked locking creates one shared instance on first use. Managers made with the
     * public constructors or the Builder are separate from this instance.
     */
    public static LightingDeviceManager getInstance() {
        if (instance == null) {
            synchronized (LightingDeviceManager.class) {
                if (instance == null) {
                    instance = new LightingDeviceManager();
                }
            }
        }
        return instance;
    }

    /**
     * The getters treat a null plugin as unavailable and return null instead of calling it.
     */
    public final ITuyaDevicePlugin devicePlugin;
    public final ITuyaHomePlugin homePlugin;
    public final DeviceSortApi sortApi;

    public static LightingDeviceManager instance;

    /**
     * Plugins are resolved once and kept in final fields, so this manager never picks up a plugin
     * registered after it is built.
     */
    public LightingDeviceManager() {
        this.devicePlugin = PluginManager.service(ITuyaDevicePlugin.class);
        this.homePlugin = PluginManager.service(ITuyaHomePlugin.class);
        this.sortApi = new DeviceSortApi();
    }


    @Override
    public DeviceRespBean getDevRespBean(String devId) {
        if (devicePlugin == null) {
            return null;
        }
        return devicePlugin.getDevListCacheManager().getDevRespBean(devId);
    }

    @Override
    public DeviceBean getDeviceBean(String devId) {
        ITuyaDevicePlugin tuyaDevicePlugin = devicePlugin;
        if (tuyaDevicePlugin == null) {
            return null;
        }
        return tuyaDevicePlugin.getDevListCacheManager().getDev(devId);
    }

    /**
     * A new DeviceMonitorApi is created for each call. On success the callback runs first, and the
     * result is then cached under "device_monitor_list" with the home id as the key; for example,
     * gid 42 gives the key "42". On failure, the server's error code and message are passed to
     * loadFromLocalCache with the same category, key and callback.
     */
    @Override
    public void getDeviceCategoryInfo(final long gid, final ITuyaResultCallback<DeviceCountMonitor> callback) {
        DeviceMonitorApi impl = new DeviceMonitorApi();
        impl.getDeviceCount(gid, new Business.ResultListener<DeviceCountMonitor>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, DeviceCountMonitor energyMonitorBean, String s) {
                LocalCacheHelper.loadFromLocalCache("device_monitor_list", String.valueOf(gid), businessResponse.getErrorCode(),
                        businessResponse.getErrorMsg(), callback);
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, DeviceCountMonitor energyMonitorBean, String s) {
                callback.onSuccess(energyMonitorBean);
                LocalCacheHelper.putToLocalCache("device_monitor_list", String.valueOf(gid), energyMonitorBean, null);
            }
        });
    }

    @Override
    public Object getDp(String devId, String dpId) {
        ITuyaHomePlugin tuyaHomePlugin = homePlugin;
        if (tuyaHomePlugin == null) {
            return null;
        }
        return tuyaHomePlugin.getDataInstance().getDp(devId, dpId);
    }

    @Override
    public Map<String, Object> getDps(String devId) {
        ITuyaHomePlugin tuyaHomePlugin = homePlugin;
        if (tuyaHomePlugin == null) {
            return null;
        }
        return tuyaHomePlugin.getDataInstance().getDps(devId);
    }

    @Override
    public ProductBean getProductBean(String devId) {
        ITuyaDevicePlugin tuyaDevicePlugin = devicePlugin;
        if (tuyaDevicePlugin == null) {
            return null;
        }
        // Product data comes from the device plugin's getSyteNoDeviceInstance, not from the list
        // cache that getDevRespBean and getDeviceBean use.
        return tuyaDevicePlugin.getSyteNoDeviceInstance().getProductBean(devId);
    }

    @Override
    public Map<String, SchemaBean> getSchema(String devId) {
        ITuyaHomePlugin tuyaHomePlugin = homePlugin;
        if (tuyaHomePlugin == null) {
            return null;
        }
        return tuyaHomePlugin.getDataInstance().getSchema(devId);
    }

    /**
     * Failures and successes are forwarded only when the callback is non-null. The server's
     * Boolean is passed through unchanged.
     */
    @Override
    public void sortDeviceList(long gid, long areaId, List<DeviceDragItem> list, final ITuyaResultCallback<Boolean> resultCallback) {
        sortApi.sortDevices(gid, areaId, list, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                if (resultCallback != null) {
                    resultCallback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(aBoolean);
                }
            }
        });
    }

    /**
     * Copies the builder's fields as they are, with no defaults applied. Builder.build fills any
     * null fields before it calls this constructor.
     */
    public LightingDeviceManager(Builder builder) {
        devicePlugin = builder.devicePlugin;
        homePlugin = builder.homePlugin;
        sortApi = builder.sortApi;
    }

    /**
     * Fields left unset or set to null are resolved in build, so build works with no setters at
     * all, and each call returns a new manager.
     */
    public static class Builder {

        public ITuyaDevicePlugin devicePlugin;
        public ITuyaHomePlugin homePlugin;
        public DeviceSortApi sortApi;

        public LightingDeviceManager build(){
            if (this.devicePlugin == null) {
                this.devicePlugin = PluginManager.service(ITuyaDevicePlugin.class);
            }
            if (this.homePlugin == null) {
                this.homePlugin = PluginManager.service(ITuyaHomePlugin.class);
            }
            if (this.sortApi == null) {
                this.sortApi = new DeviceSortApi();
            }
            return new LightingDeviceManager(this);
        }

        public Builder setDevicePlugin(ITuyaDevicePlugin devicePlugin) {
            this.devicePlugin = devicePlugin;
            return this;
        }

        public Builder setSortApi(DeviceSortApi sortApi) {
            this.sortApi = sortApi;
            return this;
        }

        public Builder setHomePlugin(ITuyaHomePlugin homePlugin) {
            this.homePlugin = homePlugin;
            return this;
        }
    }
}
