// This file stands in for the vendor lighting SDK (com.tuya.sdk.building.energylib.api.ITuyaBuildingConfigCacheManager).
package com.tuya.sdk.building.energylib.api;

import com.tuya.sdk.building.energylib.bean.EnergyConfigInfoBean;
import com.tuya.sdk.building.energylib.enums.EnergyChartCodeEnums;

public interface ITuyaBuildingConfigCacheManager {
    EnergyConfigInfoBean getEnergyPatternConfig(Long projectId, EnergyChartCodeEnums enums);

    void clear();
}
