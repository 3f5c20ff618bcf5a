// This file stands in for the vendor lighting SDK (com.tuya.smart.android.ble.api.ITuyaBleManager).
package com.tuya.smart.android.ble.api;

import com.tuya.smart.sdk.api.IResultCallback;

public interface ITuyaBleManager {
    void publishTransferData(String devId, byte[] data, IResultCallback callback);

    void registerTransferListener(String devId, OnBleDataTransferListener listener);

    void unregisterTransferListener(String devId, OnBleDataTransferListener listener);
}
