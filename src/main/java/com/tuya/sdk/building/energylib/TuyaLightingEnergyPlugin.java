/*
 * Component service registered under ILightingEnergyPlugin that hands out per-building energy
 * objects. Each call to getBuildingEnergyManager or getBuildingEnergyConfig builds a fresh
 * instance bound to the given building id. Nothing is cached, so two calls with the same id return
 * separate objects.
 */
package com.tuya.sdk.building.energylib;

import android.app.Application;

import com.tuya.sdk.building.energylib.api.ITuyaLightingEnergyConfig;
import com.tuya.sdk.building.energylib.api.ITuyaLightingEnergyManager;
import com.tuya.sdk.building.energylib.impl.TuyaBuildingEnergyConfig;
import com.tuya.sdk.building.energylib.impl.TuyaBuildingEnergyManager;
import com.tuya.sdk.core.AbstractComponentService;
import com.tuya.smart.components.annotation.TuyaComponentsService;

@TuyaComponentsService(value = ILightingEnergyPlugin.class)
public class TuyaLightingEnergyPlugin extends AbstractComponentService implements ILightingEnergyPlugin {

    @Override
    public void init(Application app) {

    }

    @Override
    public void dependencies() {

    }

    @Override
    public ITuyaLightingEnergyManager getBuildingEnergyManager(long buildingId) {
        return new TuyaBuildingEnergyManager(buildingId);
    }

    @Override
    public ITuyaLightingEnergyConfig getBuildingEnergyConfig(long buildingId) {
        return new TuyaBuildingEnergyConfig(buildingId);
    }

}
