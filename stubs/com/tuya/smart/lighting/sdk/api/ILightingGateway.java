// This file stands in for the vendor lighting SDK (com.tuya.smart.lighting.sdk.api.ILightingGateway).
package com.tuya.smart.lighting.sdk.api;

public interface ILightingGateway {
    String getDevId();
}
