// This file stands in for the vendor lighting SDK (com.tuya.smart.activator.config.api.TuyaDeviceActivatorManager).
package com.tuya.smart.activator.config.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.tuya.smart.activator.activation.ui.ActivatorManager;
import com.tuya.smart.activator.auto.ui.searchv2.SearchConfigModel;
import com.tuya.smart.activator.relation.api.TyActivatorRelationKit;
import com.tuya.smart.activator.ui.kit.bean.DeviceScanConfigBean;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Pairing into a project. The vendor's pairing screens are not had: a pairing session runs the kit's
 * SearchConfigModel (Wi-Fi and password-free pairing) for the project, and each device it pairs is reported to
 * the listener as added; ActivatorManager holds the devices paired so far.
 */
public class TuyaDeviceActivatorManager {
    private static ITuyaDeviceActiveListener listener;

    public static void setListener(ITuyaDeviceActiveListener activeListener) {
        listener = activeListener;
    }

    public static void startDeviceActiveAction(Activity activity, long homeId) {
        startDeviceActiveAction(activity, homeId, null);
    }

    public static void startDeviceActiveAction(Activity activity, long homeId, final ITuyaDeviceActiveListener activeListener) {
        TyActivatorRelationKit.getRelation().setCurrentHomeId(homeId);
        final List<DeviceBean> paired = new ArrayList<>();
        SafeHandler handler = new SafeHandler((Handler.Callback) msg -> {
            if (msg.what != SearchConfigModel.CONFIG_EZ_SUCCESS && msg.what != SearchConfigModel.CONFIG_FREE_PWD_DEVICE_SUCCESS) {
                return false;
            }
            DeviceBean device = ((DeviceScanConfigBean) ((Result) msg.obj).getObj()).deviceBean;
            paired.add(device);
            ActivatorManager.setDeviceList(paired);
            ITuyaDeviceActiveListener target = activeListener != null ? activeListener : listener;
            if (target != null) {
                target.onDevicesAdd(Collections.singletonList(device.getDevId()));
                target.onRoomDataUpdate();
            }
            return true;
        });
        Context context = activity != null ? activity : TuyaSdk.getApplication();
        new SearchConfigModel(context, handler, null).startWifiConfig();
    }
}
