// This file stands in for the vendor lighting SDK (com.tuya.smart.home.sdk.TuyaDevice).
package com.tuya.smart.home.sdk;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.interior.device.DeviceCoreCache;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDevice;

/** One device: rename and publish through the cloud; its reports reach the registered listener. */
class TuyaDevice implements ITuyaDevice {
    private final String devId;
    private final Business business = new Business();

    TuyaDevice(String devId) {
        this.devId = devId;
    }

    @Override
    public void renameDevice(final String name, final IResultCallback callback) {
        ApiParams params = new ApiParams("tuya.m.device.rename", "1.0");
        params.putPostData("devId", devId);
        params.putPostData("name", name);
        business.asyncRequest(params, Boolean.class, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse response, Boolean bean, String apiName) {
                callback.onError(response.getErrorCode(), response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, Boolean bean, String apiName) {
                DeviceCoreCache.getInstance().onRenamed(devId, name);
                callback.onSuccess();
            }
        });
    }

    /**
     * This stub sends the data points as a cloud API request, and the callback's success means
     * that request succeeded; the vendor SDK instead sends device commands over the local network
     * or its MQTT channel.
     */
    @Override
    public void publishDps(String dps, final IResultCallback callback) {
        ApiParams params = new ApiParams("tuya.m.device.dp.publish", "1.0");
        params.putPostData("devId", devId);
        params.putPostData("dps", dps);
        business.asyncRequest(params, Boolean.class, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse response, Boolean bean, String apiName) {
                if (callback != null) {
                    callback.onError(response.getErrorCode(), response.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse response, Boolean bean, String apiName) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    @Override
    public void registerDevListener(IDevListener listener) {
        DeviceCoreCache.getInstance().registerDevListener(devId, listener);
    }

    @Override
    public void unRegisterDevListener() {
        DeviceCoreCache.getInstance().unRegisterDevListener(devId);
    }

    /** Releases the device: its listeners are let go. */
    @Override
    public void onDestroy() {
        unRegisterDevListener();
    }
}
