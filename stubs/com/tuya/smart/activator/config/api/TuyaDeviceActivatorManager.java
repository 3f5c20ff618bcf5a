// This file stands in for the vendor lighting SDK (com.tuya.smart.activator.config.api.TuyaDeviceActivatorManager).
package com.tuya.smart.activator.config.api;

import android.app.Activity;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

import java.util.ArrayList;

/**
 * Pairing. Stand-in: the devices waiting in the cloud to be paired with the project are bound to it and
 * reported to the listener as added.
 */
public class TuyaDeviceActivatorManager {
    private static ITuyaDeviceActiveListener listener;

    public static void setListener(ITuyaDeviceActiveListener activeListener) {
        listener = activeListener;
    }

    public static void startDeviceActiveAction(Activity activity, long homeId) {
        startDeviceActiveAction(activity, homeId, listener);
    }

    public static void startDeviceActiveAction(Activity activity, long homeId, final ITuyaDeviceActiveListener activeListener) {
        ApiParams params = new ApiParams("tuya.m.cl.activator.bind", "1.0");
        params.setGid(homeId);
        new Business().asyncArrayList(params, String.class, new Business.ResultListener<ArrayList<String>>() {
            @Override
            public void onFailure(BusinessResponse response, ArrayList<String> bean, String apiName) {
            }

            @Override
            public void onSuccess(BusinessResponse response, ArrayList<String> devIds, String apiName) {
                ITuyaDeviceActiveListener target = activeListener != null ? activeListener : listener;
                if (target != null && !devIds.isEmpty()) {
                    target.onDevicesAdd(devIds);
                    target.onRoomDataUpdate();
                }
            }
        });
    }
}
