// This file stands in for the vendor device activator kit (com.tuya.smart.activator.ui.kit.eventbus.event.BleWifiConfigProcessEvent).
package com.tuya.smart.activator.ui.kit.eventbus.event;

public interface BleWifiConfigProcessEvent {
    void onEvent(ConfigProcessEventModel model);
}
