// This file stands in for the vendor device activator kit (com.tuya.smart.android.ble.builder.BleConnectBuilder).
package com.tuya.smart.android.ble.builder;

public class BleConnectBuilder {
    public String devId;
    public int scanTimeout;
}
