/*
 * Transfer step that drops ids whose device is already cached with a product bean, asks
 * DeviceDataCacheManager to fetch the rest, and then starts the transfer through the transfer
 * listener whether that fetch succeeds or fails. startTransfer returns a status code at once.
 */
package com.tuya.sdk.lighting_sdk;

import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.interior.device.ITuyaDeviceDataCacheManager;
import com.tuya.smart.lighting.sdk.impl.DefaultDeviceTransferListener;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

public class UncachedDeviceTransferDeal extends BaseDeviceTransferDeal {
    public final ITuyaDevicePlugin devicePlugin;

    public UncachedDeviceTransferDeal(long homeId, long groupId, List devIds, DefaultDeviceTransferListener listener
    ) {
        super(homeId, groupId, devIds, listener);
        this.devicePlugin = PluginManager.service(ITuyaDevicePlugin.class);
    }


    @Override
    public void onTransferEnd() {

    }

    @Override
    public int startTransfer(Object object) {
        // The object must be a List, else this cast throws.
        return transferUncachedDevices((List) object);
    }

    public int transferUncachedDevices(List<String> devIds) {
        // The state change is reported before any check, so it is sent even when the call returns
        // 2.
        listener.onTransferStateChanged(10);
        if (devIds == null || devIds.size() <= 0) {
            // 2 is returned for a null or empty list, a missing device plugin or a missing cache
            // manager; no fetch or transfer happens then.
            return 2;
        }
        if (this.devicePlugin == null) {
            return 2;
        }
        ITuyaDeviceDataCacheManager dataCacheManager = this.devicePlugin.newTuyaDeviceDataCacheManager();
        if (dataCacheManager == null) {
            return 2;
        }

        // devices already cached with their product info need no reload
        ArrayList<String> uncachedDevIds = new ArrayList<>(devIds);
        for (String devId : devIds) {
            DeviceBean deviceBean = dataCacheManager.getDev(devId);
            if (deviceBean != null && null != deviceBean.getProductBean()) {
                uncachedDevIds.remove(devId);
            }
        }

        new DeviceDataCacheManager().getDeviceListByDevIds(uncachedDevIds, new ITuyaDataCallback<List<DeviceBean>>() {
            @Override
            public void onSuccess(List<DeviceBean> result) {
                getTransferListener().startTransfer(resultDevices);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                getTransferListener().startTransfer(resultDevices);
            }
        });

        // 0 means the fetch was started; the transfer itself begins later in its callback.
        return 0;
    }
}
