// This file stands in for the vendor lighting SDK (com.tuya.sdk.building.energylib.api.ITuyaLightingEnergyManager).
package com.tuya.sdk.building.energylib.api;

import com.tuya.sdk.building.energylib.bean.EnergyCarbonEmissionDataBean;
import com.tuya.sdk.building.energylib.bean.EnergyChartFilterBean;
import com.tuya.sdk.building.energylib.bean.EnergyDataStatisticBean;
import com.tuya.sdk.building.energylib.bean.EnergyOverviewDataBean;
import com.tuya.sdk.building.energylib.bean.EnergyQuotaStatisticDataBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;

public interface ITuyaLightingEnergyManager {
    void queryEnergyDataStatistics(ITuyaResultCallback<EnergyDataStatisticBean> callback);

    void queryOverviewChartData(ITuyaResultCallback<EnergyOverviewDataBean> callback);

    void queryQuotaEnergyChartData(ITuyaResultCallback<EnergyQuotaStatisticDataBean> callback);

    void queryCarbonEmissionChartData(EnergyChartFilterBean otherConfig, ITuyaResultCallback<EnergyCarbonEmissionDataBean> callback);
}
