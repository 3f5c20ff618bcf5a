// This file stands in for the vendor lighting SDK (com.tuya.smart.interior.api.ITuyaBlueMeshPlugin).
package com.tuya.smart.interior.api;

import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshDevice;

public interface ITuyaBlueMeshPlugin {
    ITuyaBlueMeshDevice newSigMeshDeviceInstance(String meshId);
}
