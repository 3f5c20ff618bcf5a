/*
 * Passes the outcome of a MAC-address device query back through the DeviceMacListCallback that
 * created it: a result goes to SearchMacManagerImpl for caching and delivery to that owner's
 * callback, and an error goes straight to that callback.
 */
package com.tuya.sdk.lighting_sdk;

import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.interior.device.bean.ProjectDeviceMacBean;

public class NestedMacCallback implements ITuyaResultCallback<ProjectDeviceMacBean> {

    public final DeviceMacListCallback listCallback;

    public NestedMacCallback(DeviceMacListCallback callbackOwner) {
        this.listCallback = callbackOwner;
    }

    @Override
    public void onSuccess(ProjectDeviceMacBean result) {
        SearchMacManagerImpl.dispatchDeviceList(listCallback.manager, listCallback.homeId, result, listCallback.callback);
    }

    @Override
    public void onError(String errorCode, String errorMsg) {
        listCallback.callback.onError(errorCode, errorMsg);
    }
}
