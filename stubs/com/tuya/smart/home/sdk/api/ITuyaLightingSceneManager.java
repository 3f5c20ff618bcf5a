// This file stands in for the vendor lighting SDK (com.tuya.smart.home.sdk.api.ITuyaLightingSceneManager).
package com.tuya.smart.home.sdk.api;

public interface ITuyaLightingSceneManager {
}
