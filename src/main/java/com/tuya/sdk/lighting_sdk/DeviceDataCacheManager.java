/*
 * Reads single devices from the device core cache and fetches lists of devices by id from the
 * cloud. Fetched records go to DeviceCoreCache.getSchema along with the caller's callback, so that
 * call, not this class, delivers the success result.
 */
package com.tuya.sdk.lighting_sdk;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.interior.device.DeviceCoreCache;
import com.tuya.smart.interior.device.ITuyaDeviceDataCacheManagerExt;
import com.tuya.smart.interior.device.bean.DeviceRespBean;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

/** Loads device records for ids from the cloud into the device cache. */
public class DeviceDataCacheManager extends Business implements ITuyaDeviceDataCacheManagerExt {

    @Override
    public DeviceBean getDev(String devId) {
        // Reads only the local cache and sends no request.
        return DeviceCoreCache.getInstance().getDev(devId);
    }

    @Override
    public void getDeviceListByDevIds(List<String> devIds, final ITuyaDataCallback<List<DeviceBean>> callback) {
        ApiParams apiParams = new ApiParams("tuya.m.device.list.by.ids", "1.0");
        // devIds must be non-null; the ids are sent as an array in the post data.
        apiParams.putPostData("devIds", devIds.toArray());
        asyncArrayList(apiParams, DeviceRespBean.class, new ResultListener<ArrayList<DeviceRespBean>>() {
            @Override
            public void onFailure(BusinessResponse response, ArrayList<DeviceRespBean> records, String apiName) {
                // On failure the callback gets the error code and message, and nothing is passed
                // to the cache.
                callback.onError(response.getErrorCode(), response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, ArrayList<DeviceRespBean> records, String apiName) {
                DeviceCoreCache.getInstance().getSchema(records, callback);
            }
        });
    }
}
