/*
 * A CheckFunc fixed to one data point and title; CheckFunc does support, display and publishing.
 */
package com.tuya.smart.ipc.panelmore.func;

import com.tuya.smart.camera.ipccamerasdk.MqttIPCCamera;

/** Setting "Parking sensitivity": data point parking_sensitive_switch. */
public class FuncParkingSensitiveCheck extends CheckFunc {
    public FuncParkingSensitiveCheck(MqttIPCCamera camera) {
        super(camera, "parking_sensitive_switch", "Parking sensitivity");
    }
}
