// This file stands in for the vendor BLE bundle (com.tuya.smart.bluet.api.BlueCommonService).
package com.tuya.smart.bluet.api;

import com.tuya.smart.api.service.MicroService;
import com.tuya.smart.api.service.MicroServiceManager;
import com.tuya.smart.commonbiz.relation.api.AbsRelationService;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.interior.device.DeviceCoreCache;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The BLE bundle's device list of the current home: a new listener is told the current list at once, and the
 * registered listeners each device that enters the device cache afterwards.
 */
public class BlueCommonService extends MicroService {
    private final List<TuyaCombineDeviceUpdateListener> listeners = new ArrayList<>();

    public synchronized void registerCombineDeviceListener(TuyaCombineDeviceUpdateListener listener) {
        if (listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
        AbsRelationService relation = MicroServiceManager.getInstance().findServiceByInterface(AbsRelationService.class.getName());
        long homeId = relation == null ? 0 : relation.getCurrentGid();
        HomeBean home = DeviceCoreCache.getInstance().getHomeBean(homeId);
        List<DeviceBean> devices = home == null || home.getDeviceList() == null ? new ArrayList<>() : new ArrayList<>(home.getDeviceList());
        listener.onFamilyDeviceListUpdate(homeId, devices);
    }

    /** Devices that entered the device cache (called on the main thread). */
    public void onDevicesAdded(List<DeviceBean> devices) {
        List<TuyaCombineDeviceUpdateListener> targets;
        synchronized (this) {
            targets = new ArrayList<>(listeners);
        }
        for (TuyaCombineDeviceUpdateListener listener : targets) {
            for (DeviceBean device : devices) {
                listener.onDeviceAdd(device);
            }
        }
    }

    public synchronized void unregisterCombineDeviceListener(TuyaCombineDeviceUpdateListener listener) {
        listeners.remove(listener);
    }
}
