// This file stands in for the vendor device activator kit (com.tuya.smart.activator.bluescan.api.TyBlueScanDeviceManager).
package com.tuya.smart.activator.bluescan.api;

import java.util.ArrayList;
import java.util.List;

/**
 * Bluetooth scan for devices waiting to be paired. Stand-in: the vendor radio protocol is not had, so a scan
 * keeps its callback until stopped and finds nothing.
 */
public class TyBlueScanDeviceManager {
    private static final TyBlueScanDeviceManager INSTANCE = new TyBlueScanDeviceManager();
    private final List<OnScanCallback> scans = new ArrayList<>();

    public static TyBlueScanDeviceManager getInstance() {
        return INSTANCE;
    }

    public synchronized void startAllTypeScan(long timeout, OnScanCallback callback) {
        scans.add(callback);
    }

    public synchronized void stopBlueScan(OnScanCallback callback) {
        scans.remove(callback);
    }
}
