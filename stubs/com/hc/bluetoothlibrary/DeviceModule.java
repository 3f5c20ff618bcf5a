/* Stand-in for the HC Bluetooth module library's DeviceModule (com.hc.bluetoothlibrary, not served): one found Bluetooth device. */
package com.hc.bluetoothlibrary;

import android.bluetooth.BluetoothDevice;

public class DeviceModule {
    private final String name;
    private final BluetoothDevice device;

    public DeviceModule(String name, BluetoothDevice device) {
        this.name = name;
        this.device = device;
    }

    public String getName() {
        return name;
    }

    public BluetoothDevice getDevice() {
        return device;
    }
}
