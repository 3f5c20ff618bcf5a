// This file stands in for the vendor lighting SDK's BLE transfer channel to a device (a device: not rebuilt).
package com.tuya.smart.android.ble.api;

import com.tuya.smart.sdk.api.IResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The BLE devices' side of the transfer channel: it keeps every frame the phone sent to each device,
 * and hands the bytes a device sends to the listeners registered for it.
 */
public class BleTransferChannel implements ITuyaBleManager {
    public static final BleTransferChannel INSTANCE = new BleTransferChannel();
    private final Map<String, List<byte[]>> sent = new HashMap<>();
    private final Map<String, List<OnBleDataTransferListener>> listeners = new HashMap<>();

    @Override
    public synchronized void publishTransferData(String devId, byte[] data, IResultCallback callback) {
        List<byte[]> frames = sent.get(devId);
        if (frames == null) {
            frames = new ArrayList<>();
            sent.put(devId, frames);
        }
        frames.add(data.clone());
        if (callback != null) {
            callback.onSuccess();
        }
    }

    @Override
    public synchronized void registerTransferListener(String devId, OnBleDataTransferListener listener) {
        List<OnBleDataTransferListener> list = listeners.get(devId);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(devId, list);
        }
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    @Override
    public synchronized void unregisterTransferListener(String devId, OnBleDataTransferListener listener) {
        List<OnBleDataTransferListener> list = listeners.get(devId);
        if (list != null) {
            list.remove(listener);
        }
    }

    /** The frames the phone sent to a device, oldest first. */
    public synchronized List<byte[]> getSent(String devId) {
        List<byte[]> frames = sent.get(devId);
        return frames == null ? new ArrayList<>() : new ArrayList<>(frames);
    }

    /** A device sends bytes to the phone. */
    public void deviceSends(String devId, byte[] data) {
        List<OnBleDataTransferListener> list;
        synchronized (this) {
            list = listeners.get(devId) == null ? new ArrayList<>() : new ArrayList<>(listeners.get(devId));
        }
        for (OnBleDataTransferListener listener : list) {
            listener.onReceive(data);
        }
    }
}
