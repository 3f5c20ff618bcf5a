// This file stands in for the vendor lighting SDK (com.tuya.smart.lighting.sdk.api.ILightingDeviceManager).
package com.tuya.smart.lighting.sdk.api;

import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.interior.device.bean.DeviceRespBean;
import com.tuya.smart.lighting.sdk.bean.DeviceCountMonitor;
import com.tuya.smart.lighting.sdk.bean.DeviceDragItem;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.ProductBean;
import java.util.List;
import java.util.Map;

public interface ILightingDeviceManager {
    DeviceRespBean getDevRespBean(String devId);

    DeviceBean getDeviceBean(String devId);

    void getDeviceCategoryInfo(long gid, ITuyaResultCallback<DeviceCountMonitor> callback);

    Object getDp(String devId, String dpId);

    Map<String, Object> getDps(String devId);

    ProductBean getProductBean(String devId);

    Map<String, SchemaBean> getSchema(String devId);

    void sortDeviceList(long gid, long areaId, List<DeviceDragItem> list, ITuyaResultCallback<Boolean> resultCallback);
}
