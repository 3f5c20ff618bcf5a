// This file stands in for the vendor lighting SDK (com.tuya.smart.android.ble.api.OnBleDataTransferListener).
package com.tuya.smart.android.ble.api;

/** Bytes a BLE device sent to the phone over the transfer channel. */
public interface OnBleDataTransferListener {
    void onReceive(byte[] data);
}
