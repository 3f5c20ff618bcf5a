/*
 * A pack-chain step that fetches every device of the pack through DeviceDataCacheManager, and
 * continues the chain only once that fetch succeeds.
 */
package com.tuya.sdk.lighting_sdk;

import com.tuya.smart.lighting.sdk.impl.DefaultDeviceTransferListener;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

/** Loads the pack's devices into the device cache. */
public class GroupDeviceDeal extends GroupTransferTask<Object> {

    public GroupDeviceDeal(long homeId, long groupId, List<String> devIds, DefaultDeviceTransferListener listener) {
        super(homeId, groupId, devIds, listener);
    }

    @Override
    public int execute(final Object data) {
        // With no pack or no devices, it passes on at once and returns the next step's code.
        if (groupPackage == null || groupPackage.getDevIds().isEmpty()) {
            return getTransferListener().startTransfer(data);
        }
        new DeviceDataCacheManager().getDeviceListByDevIds(groupPackage.getDevIds(), new ITuyaDataCallback<List<DeviceBean>>() {
            @Override
            public void onSuccess(List<DeviceBean> result) {
                // The fetched list is not used here; the same data goes on.
                getTransferListener().startTransfer(data);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                // On error the chain stops, and the listener gets the message, then the code.
                listener.onError(errorMessage, errorCode);
            }
        });
        return 0;
    }
}
