// This file stands in for the vendor lighting SDK (com.tuya.smart.android.base.event.NetWorkStatusEventModel).
package com.tuya.smart.android.base.event;

public class NetWorkStatusEventModel {
    private final boolean available;

    public NetWorkStatusEventModel(boolean available) {
        this.available = available;
    }

    public boolean isAvailable() {
        return available;
    }
}
