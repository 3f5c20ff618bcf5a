// This file stands in for the vendor lighting SDK (com.tuya.smart.lighting.sdk.api.ILightingAreaPlugin).
package com.tuya.smart.lighting.sdk.api;

public interface ILightingAreaPlugin {
    ILightingArea newAreaInstance(long projectId, long areaId);

    ILightingAreaManager getAreaManager();

    ILightingAreaObserverManager getAreaObserverManager();
}
