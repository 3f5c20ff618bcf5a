/*
 * Handles the cloud's reply to a MAC search for one home. It holds the manager, the caller's
 * callback, the searched MAC string and the home id, and forwards each outcome to a static helper
 * of SearchMacManagerImpl.
 */
package com.tuya.sdk.lighting_sdk;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.interior.device.bean.ProjectDeviceMacBean;
import com.tuya.smart.sdk.api.ITuyaDataCallback;

/** First stage of a MAC search: the cloud's devices are cached and answered; on failure the local cache is asked. */
public class DeviceMacListCallback implements Business.ResultListener<ProjectDeviceMacBean> {
    public final SearchMacManagerImpl manager;
    public final ITuyaDataCallback<ProjectDeviceMacBean> callback;
    public final String macs;
    public final long homeId;

    public DeviceMacListCallback(SearchMacManagerImpl manager, ITuyaDataCallback<ProjectDeviceMacBean> callback, String macs, long homeId) {
        this.manager = manager;
        this.callback = callback;
        this.macs = macs;
        this.homeId = homeId;
    }

    @Override
    public void onSuccess(BusinessResponse response, ProjectDeviceMacBean result, String apiName) {
        // On success, the cloud result goes to dispatchDeviceList along with the home id and the
        // caller's callback.
        SearchMacManagerImpl.dispatchDeviceList(manager, homeId, result, callback);
    }

    @Override
    public void onFailure(BusinessResponse response, ProjectDeviceMacBean result, String apiName) {
        // On failure, the cloud's error code and message travel with the MAC string to
        // queryDevicesByMacFor, and the next answer comes to a NestedMacCallback built on this
        // object.
        SearchMacManagerImpl.queryDevicesByMacFor(manager, response.getErrorCode(), response.getErrorMsg(), macs, new NestedMacCallback(this));
    }
}
