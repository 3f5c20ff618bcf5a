// This file stands in for the vendor device activator kit (com.tuya.smart.android.ble.api.ScanDeviceBean).
package com.tuya.smart.android.ble.api;

public class ScanDeviceBean {
    public String uuid;
    public int deviceType;
    public String address;
    public String productId;
    public int flag;
}
