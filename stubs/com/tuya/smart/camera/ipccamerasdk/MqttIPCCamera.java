// This file stands in for the vendor camera kit's MQTT camera (a device: its settings are the device's data points).
package com.tuya.smart.camera.ipccamerasdk;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.interior.device.DeviceCoreCache;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.Map;

/** A camera reached through the cloud: reads its data points by code, and sets one. */
public class MqttIPCCamera {
    private final String devId;

    public MqttIPCCamera(String devId) {
        this.devId = devId;
    }

    /** The data point's value, or null when the camera has no such data point. */
    public Object getDp(String code) {
        Map<String, Object> dps = DeviceCoreCache.getInstance().getDps(devId);
        return dps == null ? null : dps.get(code);
    }

    public void publishDp(String code, Object value, IResultCallback callback) {
        JSONObject dps = new JSONObject();
        dps.put(code, value);
        TuyaHomeSdk.newDeviceInstance(devId).publishDps(dps.toJSONString(), callback);
    }
}
