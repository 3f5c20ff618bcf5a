/*
 * A CheckFunc bound to one data point and title; support, row display and publishing all come from
 * CheckFunc.
 */
package com.tuya.smart.ipc.panelmore.func;

import com.tuya.smart.camera.ipccamerasdk.MqttIPCCamera;

/** Setting "Collision sensitivity": data point collision_sensitive_switch. */
public class FuncCollisionSensitiveCheck extends CheckFunc {
    public FuncCollisionSensitiveCheck(MqttIPCCamera camera) {
        super(camera, "collision_sensitive_switch", "Collision sensitivity");
    }
}
