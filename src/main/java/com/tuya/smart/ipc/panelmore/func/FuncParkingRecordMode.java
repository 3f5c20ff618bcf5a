/*
 * A CheckFunc fixed to one data point and title; CheckFunc supplies support, row and publishing.
 */
package com.tuya.smart.ipc.panelmore.func;

import com.tuya.smart.camera.ipccamerasdk.MqttIPCCamera;

/** Setting "Parking recording": data point parking_record_switch. */
public class FuncParkingRecordMode extends CheckFunc {
    public FuncParkingRecordMode(MqttIPCCamera camera) {
        super(camera, "parking_record_switch", "Parking recording");
    }
}
