// This file stands in for the vendor lighting SDK (com.tuya.smart.android.blemesh.builder.SearchBuilder).
package com.tuya.smart.android.blemesh.builder;

import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshSearchListener;

import java.util.UUID;

/** What a BLE mesh search looks for (service UUIDs), how long (seconds), and whom it tells. */
public class SearchBuilder {
    private UUID[] serviceUUIDs = new UUID[0];
    private int timeOut;
    private ITuyaBlueMeshSearchListener listener;

    public SearchBuilder setServiceUUIDs(UUID[] uuids) {
        serviceUUIDs = uuids;
        return this;
    }

    public SearchBuilder setTimeOut(int seconds) {
        timeOut = seconds;
        return this;
    }

    public SearchBuilder setTuyaBlueMeshSearchListener(ITuyaBlueMeshSearchListener listener) {
        this.listener = listener;
        return this;
    }

    public SearchBuilder build() {
        return this;
    }

    public UUID[] getServiceUUIDs() {
        return serviceUUIDs;
    }

    public int getTimeOut() {
        return timeOut;
    }

    public ITuyaBlueMeshSearchListener getListener() {
        return listener;
    }
}
