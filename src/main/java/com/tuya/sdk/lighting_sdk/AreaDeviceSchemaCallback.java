package com.tuya.sdk.lighting_sdk;

import com.tuya.smart.lighting.sdk.bean.LightingDeviceListBean;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

/**
 * Continues a sub-area device list load once device schemas are fetched.
 */
public class AreaDeviceSchemaCallback implements ITuyaDataCallback<List<DeviceBean>> {
    public final AreaDeviceListResultListener listener;
    public final LightingDeviceListBean bean;

    public AreaDeviceSchemaCallback(AreaDeviceListResultListener listener, LightingDeviceListBean bean) {
        this.listener = listener;
        this.bean = bean;
    }

    @Override
    public void onSuccess(List<DeviceBean> deviceBeans) {
        // The schema list is not used; the original page is cached as remote data under the
        // sub area's key and processed.
        listener.repository.cacheDeviceListAndProducts(true, listener.groupId, listener.pageSize, listener.pageToken, bean, listener.callback);
    }

    @Override
    public void onError(String errorCode, String errorMessage) {
        listener.callback.onError(errorCode, errorMessage);
    }
}
