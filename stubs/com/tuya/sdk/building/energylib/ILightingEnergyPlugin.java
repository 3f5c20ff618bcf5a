// This file stands in for the vendor lighting SDK (com.tuya.sdk.building.energylib.ILightingEnergyPlugin).
package com.tuya.sdk.building.energylib;

import com.tuya.sdk.building.energylib.api.ITuyaLightingEnergyConfig;
import com.tuya.sdk.building.energylib.api.ITuyaLightingEnergyManager;

public interface ILightingEnergyPlugin {
    ITuyaLightingEnergyManager getBuildingEnergyManager(long buildingId);

    ITuyaLightingEnergyConfig getBuildingEnergyConfig(long buildingId);
}
