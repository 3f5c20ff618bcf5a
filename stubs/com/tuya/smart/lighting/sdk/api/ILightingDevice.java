// This file stands in for the vendor lighting SDK (com.tuya.smart.lighting.sdk.api.ILightingDevice).
package com.tuya.smart.lighting.sdk.api;

public interface ILightingDevice {
    String getDevId();
}
