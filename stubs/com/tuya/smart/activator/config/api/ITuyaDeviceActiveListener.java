// This file stands in for the vendor lighting SDK (com.tuya.smart.activator.config.api.ITuyaDeviceActiveListener).
package com.tuya.smart.activator.config.api;

import java.util.List;

public interface ITuyaDeviceActiveListener {
    void onDevicesAdd(List<String> devIds);

    void onRoomDataUpdate();

    void onOpenDevicePanel(String devId);
}
