// This file stands in for the vendor lighting SDK (com.tuya.sdk.building.energylib.api.ITuyaLightingEnergyConfig).
package com.tuya.sdk.building.energylib.api;

import com.tuya.sdk.building.energylib.bean.EnergyBuildingAreaBean;
import com.tuya.sdk.building.energylib.bean.EnergyChartConfigBean;
import com.tuya.sdk.building.energylib.bean.EnergyConfigInfoBean;
import com.tuya.sdk.building.energylib.bean.EnergyDefaultConfigBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import java.util.ArrayList;

public interface ITuyaLightingEnergyConfig {
    void queryEnergyBuildingArea(ITuyaResultCallback<EnergyBuildingAreaBean> callback);

    void saveBuildingAreaConfig(double buildingArea, double hvacArea, ITuyaResultCallback<Boolean> callback);

    void queryEnergyChartConfig(ITuyaResultCallback<ArrayList<EnergyChartConfigBean>> callback);

    void saveEnergyQuotaConfig(EnergyConfigInfoBean config, ITuyaResultCallback<Boolean> callback);

    void queryDefaultConfig(ITuyaResultCallback<EnergyDefaultConfigBean> callback);

    EnergyConfigInfoBean queryQuotaEnergyChartConfigFromCache();

    void clearEnergyChartConfigCache();
}
