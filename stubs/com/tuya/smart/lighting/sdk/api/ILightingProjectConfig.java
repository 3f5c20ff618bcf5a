// This file stands in for the vendor lighting SDK (com.tuya.smart.lighting.sdk.api.ILightingProjectConfig).
package com.tuya.smart.lighting.sdk.api;

public interface ILightingProjectConfig {
}
