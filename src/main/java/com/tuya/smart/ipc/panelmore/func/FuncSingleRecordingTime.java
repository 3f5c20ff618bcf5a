/*
 * A CheckFunc fixed to one data point and title; CheckFunc does support, display and publishing.
 */
package com.tuya.smart.ipc.panelmore.func;

import com.tuya.smart.camera.ipccamerasdk.MqttIPCCamera;

/** Setting "Short recordings": data point single_recording_time_switch. */
public class FuncSingleRecordingTime extends CheckFunc {
    public FuncSingleRecordingTime(MqttIPCCamera camera) {
        super(camera, "single_recording_time_switch", "Short recordings");
    }
}
