/*
 * Keeps an in-memory map of lighting feature data per device id and answers area and master-group
 * queries from it, while forwarding position, schema and product requests to
 * LightingRequestHelper. The map is filled by setDeviceLightingFeature, either directly or when an
 * incremental device fetch succeeds, so the getters only see devices loaded through one of those
 * paths. One shared instance is created lazily by getInstance.
 */
package com.tuya.sdk.lighting_sdk;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.interior.device.ITuyaLightingDeviceManager;
import com.tuya.smart.interior.device.bean.DeviceGisBean;
import com.tuya.smart.lighting.sdk.bean.LightingFeatureDeviceBean;
import com.tuya.smart.sdk.bean.ProductBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class LightingDeviceManagerImpl implements ITuyaLightingDeviceManager {
    public static LightingDeviceManagerImpl instance;

    public final LightingRequestHelper requestHelper = new LightingRequestHelper();

    /**
     * Keyed by device id; a later bean with the same id replaces the earlier one, and entries are
     * never removed here.
     */
    public final HashMap<String, LightingFeatureDeviceBean> deviceFeatureMap = new HashMap<>();

    public static LightingDeviceManagerImpl getInstance() {
        if (instance == null) {
            synchronized (LightingDeviceManagerImpl.class) {
                // The second null check inside the lock stops a caller that waited on the lock
                // from creating another instance.
                if (instance == null) {
                    instance = new LightingDeviceManagerImpl();
                }
            }
        }
        return instance;
    }

    @Override
    public void setDeviceLightingFeature(List<LightingFeatureDeviceBean> lightingFeatureDeviceBeanList) {
        // A null or empty list leaves the map unchanged; beans are stored under getDevId, so a
        // null id becomes a null key.
        if (lightingFeatureDeviceBeanList != null && !lightingFeatureDeviceBeanList.isEmpty()) {
            for (LightingFeatureDeviceBean bean : lightingFeatureDeviceBeanList) {
                deviceFeatureMap.put(bean.getDevId(), bean);
            }
        }
    }

    @Override
    public String getDeviceAreaName(String devId) {
        LightingFeatureDeviceBean bean = deviceFeatureMap.get(devId);
        if (bean != null) {
            return bean.getAreaName();
        }
        // Null means no feature data has been loaded for this device.
        return null;
    }

    @Override
    public long getDeviceAreaId(String devId) {
        LightingFeatureDeviceBean bean = deviceFeatureMap.get(devId);
        if (bean != null) {
            return bean.getAreaId();
        }
        // -1L is returned for a device with no loaded feature data.
        return -1L;
    }

    @Override
    public int getDeviceMasterGroupJoinStatus(String devId) {
        LightingFeatureDeviceBean bean = deviceFeatureMap.get(devId);
        if (bean != null) {
            return bean.getMasterGroupJoinStatus();
        }
        // Likewise -1 when the device has no loaded feature data.
        return -1;
    }

    @Override
    public void saveDevicePosition(long gid, String devId, String longitude, String latitude, String modeCode, ITuyaResultCallback<Boolean> callback) {
        requestHelper.saveDevicePositionInfo(gid, devId, longitude, latitude, modeCode, callback);
    }

    @Override
    public void getDevicePosition(long gid, String devId, ITuyaResultCallback<DeviceGisBean> callback) {
        requestHelper.queryDevicePosition(gid, devId,callback);
    }

    @Override
    public void getSchema(List<String> productIds, Business.ResultListener<ArrayList<ProductBean>> listener) {
        requestHelper.querySchema(productIds, listener);
    }

    @Override
    public void getBatchDevicesIncrementInfoListWithProjectId(long gid, String incrementKey, ITuyaResultCallback<List<LightingFeatureDeviceBean>> callback) {
        requestHelper.queryIncrementDevices(gid, incrementKey, new Business.ResultListener<ArrayList<LightingFeatureDeviceBean>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<LightingFeatureDeviceBean> lightingFeatureDeviceBeans, String s) {
                // A null callback is allowed; the error is then dropped.
                if (callback != null) {
                    callback.onError(businessResponse.errorCode, businessResponse.errorMsg);
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ArrayList<LightingFeatureDeviceBean> lightingFeatureDeviceBeans, String s) {
                // The fetched beans are merged into deviceFeatureMap before the caller is told, so
                // getDeviceAreaName and the other getters already see them inside
                // callback.onSuccess.
                setDeviceLightingFeature(lightingFeatureDeviceBeans);
                if (callback != null) {
                    callback.onSuccess(lightingFeatureDeviceBeans);
                }
            }
        });
    }

    @Override
    public void getProductBean(long homeId, HashSet<String> pids, ITuyaResultCallback<List<ProductBean>> callback) {
        requestHelper.queryProductBeans(homeId, pids, callback);
    }
}
