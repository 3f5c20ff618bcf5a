// This file stands in for the vendor lighting SDK (com.tuya.smart.interior.device.ITuyaLightingDeviceManager).
package com.tuya.smart.interior.device;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.interior.device.bean.DeviceGisBean;
import com.tuya.smart.lighting.sdk.bean.LightingFeatureDeviceBean;
import com.tuya.smart.sdk.bean.ProductBean;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public interface ITuyaLightingDeviceManager {
    void setDeviceLightingFeature(List<LightingFeatureDeviceBean> lightingFeatureDeviceBeanList);

    String getDeviceAreaName(String devId);

    long getDeviceAreaId(String devId);

    int getDeviceMasterGroupJoinStatus(String devId);

    void saveDevicePosition(long gid, String devId, String longitude, String latitude, String modeCode, ITuyaResultCallback<Boolean> callback);

    void getDevicePosition(long gid, String devId, ITuyaResultCallback<DeviceGisBean> callback);

    void getSchema(List<String> productIds, Business.ResultListener<ArrayList<ProductBean>> listener);

    void getBatchDevicesIncrementInfoListWithProjectId(long gid, String incrementKey, ITuyaResultCallback<List<LightingFeatureDeviceBean>> callback);

    void getProductBean(long homeId, HashSet<String> pids, ITuyaResultCallback<List<ProductBean>> callback);
}
