/*
 * Finishes a device-page request once schemas are loaded. On success the page, not the returned
 * schema list, is cached as remote data under the listener's key values and processed. On error
 * the schema error code and message go to the caller.
 */
package com.tuya.sdk.lighting_sdk;

import com.tuya.smart.lighting.sdk.bean.LightingDeviceListBean;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

public class DeviceSchemaCallback implements ITuyaDataCallback<List<DeviceBean>> {
    public final DeviceListResultListener listener;
    public final LightingDeviceListBean bean;

    public DeviceSchemaCallback(DeviceListResultListener listener, LightingDeviceListBean bean) {
        this.listener = listener;
        this.bean = bean;
    }

    @Override
    public void onSuccess(List<DeviceBean> deviceBeans) {
        listener.repository.cacheDeviceListAndProducts(true, listener.groupId, listener.pageSize, listener.pageToken, bean, listener.callback);
    }

    @Override
    public void onError(String errorCode, String errorMessage) {
        listener.callback.onError(errorCode, errorMessage);
    }
}
