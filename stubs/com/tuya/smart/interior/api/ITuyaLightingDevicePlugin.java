// This file stands in for the vendor lighting SDK (com.tuya.smart.interior.api.ITuyaLightingDevicePlugin).
package com.tuya.smart.interior.api;

import com.tuya.smart.interior.device.ITuyaDevConverterManager;
import com.tuya.smart.lighting.sdk.api.ILightingDevice;
import com.tuya.smart.lighting.sdk.api.ILightingDeviceManager;
import com.tuya.smart.lighting.sdk.api.ILightingGateway;

public interface ITuyaLightingDevicePlugin {
    ITuyaDevConverterManager getDevConverterManager();

    ILightingDeviceManager getDeviceManager();

    ILightingDevice newDeviceInstance(String deviceId);

    ILightingGateway newGatewayInstance(String deviceId);

}
