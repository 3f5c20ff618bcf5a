package com.tuya.smart.ipc.panelmore.func;

import com.tuya.smart.camera.ipccamerasdk.MqttIPCCamera;

/** Setting "Motion detection sensitivity": data point cv_sensitive_switch. */
public class FuncCVSensitiveCheck extends CheckFunc {
    public FuncCVSensitiveCheck(MqttIPCCamera camera) {
        super(camera, "cv_sensitive_switch", "Motion detection sensitivity");
    }
}
