// This file stands in for the vendor lighting SDK (com.tuya.smart.android.blemesh.bean.SearchDeviceBean).
package com.tuya.smart.android.blemesh.bean;

import java.util.UUID;

/** A BLE device found advertising: its MAC and the service it advertises. */
public class SearchDeviceBean {
    public String macAdress;
    public UUID serviceUuid;

    public SearchDeviceBean(String macAdress, UUID serviceUuid) {
        this.macAdress = macAdress;
        this.serviceUuid = serviceUuid;
    }
}
