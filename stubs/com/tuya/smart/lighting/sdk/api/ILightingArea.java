// This file stands in for the vendor lighting SDK (com.tuya.smart.lighting.sdk.api.ILightingArea).
package com.tuya.smart.lighting.sdk.api;

import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.lighting.sdk.bean.AreaBean;
import com.tuya.smart.lighting.sdk.bean.LightingDeviceListBean;
import com.tuya.smart.lighting.sdk.impl.DefaultDeviceTransferListener;

import java.util.List;

public interface ILightingArea {
    void getSubAreaList(ITuyaResultCallback<List<AreaBean>> callback);

    void queryDeviceListInArea(String groupId, int pageSize, String pageToken, ITuyaResultCallback<LightingDeviceListBean> callback);

    void transferDevices(List<String> devIds, DefaultDeviceTransferListener listener);

    ILightingStandardAreaDpsManager getLightingStandardAreaDpsManagerInstance();
}
