// This file stands in for the vendor device activator kit (com.tuya.smart.activator.bluescan.api.OnScanCallback).
package com.tuya.smart.activator.bluescan.api;

import com.tuya.smart.activator.bluescan.api.bean.TyDiscoverDeviceData;

public interface OnScanCallback {
    void deviceFound(TyDiscoverDeviceData data);
}
