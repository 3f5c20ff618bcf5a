/*
 * Fetches building energy statistics and chart data for one project and forwards each result or
 * failure to an ITuyaResultCallback. The three chart queries look up their chart in the shared
 * TuyaBuildingConfigCacheManager by EnergyChartCodeEnums. If nothing is cached for this project,
 * they report ABNORMAL_OPERATION at once without a network call. So
 * TuyaBuildingEnergyConfig.queryEnergyChartConfig must have succeeded for the same project id
 * beforehand. The statistics query needs no cached configuration.
 */
package com.tuya.sdk.building.energylib.impl;

import com.tuya.sdk.building.energylib.api.ITuyaLightingEnergyManager;
import com.tuya.sdk.building.energylib.bean.EnergyCarbonEmissionDataBean;
import com.tuya.sdk.building.energylib.bean.EnergyChartConfigBean;
import com.tuya.sdk.building.energylib.bean.EnergyChartFilterBean;
import com.tuya.sdk.building.energylib.bean.EnergyDataStatisticBean;
import com.tuya.sdk.building.energylib.bean.EnergyOverviewDataBean;
import com.tuya.sdk.building.energylib.bean.EnergyQuotaStatisticDataBean;
import com.tuya.sdk.building.energylib.business.BuildingEnergyBusiness;
import com.tuya.sdk.building.energylib.cache.TuyaBuildingConfigCacheManager;
import com.tuya.sdk.building.energylib.enums.EnergyChartCodeEnums;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;

public class TuyaBuildingEnergyManager implements ITuyaLightingEnergyManager {

    private final BuildingEnergyBusiness mBusiness;

    /**
     * The request gid and cache key. It must equal the id used when the chart list was fetched, or
     * every chart query fails locally.
     */
    private final long mProjectId;

    public TuyaBuildingEnergyManager(long projectId) {
        this.mBusiness = new BuildingEnergyBusiness();
        this.mProjectId = projectId;
    }


    /*
    获取数据统计，总用能、占比、同比、环比
     */
    @Override
    public void queryEnergyDataStatistics(ITuyaResultCallback<EnergyDataStatisticBean> callback) {
        // Needs only the project id, so it works before any chart configuration is loaded.
        mBusiness.getEnergyDataStatistics(mProjectId, new Business.ResultListener<EnergyDataStatisticBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, EnergyDataStatisticBean bizResult, String apiName) {
                if (callback != null) {
                    // A server error is passed on with its code and message. The failure's
                    // bizResult is not forwarded.
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, EnergyDataStatisticBean bizResult, String apiName) {
                if (callback != null) {
                    callback.onSuccess(bizResult);
                }
            }
        });
    }


    @Override
    public void queryOverviewChartData(ITuyaResultCallback<EnergyOverviewDataBean> callback) {
        // Looks up key "2002" in this project's cached charts.
        EnergyChartConfigBean chartConfig = TuyaBuildingConfigCacheManager.getInstance().getChartConfig(mProjectId, EnergyChartCodeEnums.DATA_OVERVIEW);
        if (chartConfig == null) {
            if (callback != null) {
                // This error is reported on the calling thread before the method returns, not
                // through the network listener.
                callback.onError("ABNORMAL_OPERATION", "Please get the chart configuration first");
            }
            return;
        }
        // The cached configId is what selects the overview chart on the shared chart API.
        mBusiness.queryOverviewChartData(mProjectId, chartConfig.getConfigId(), new Business.ResultListener<EnergyOverviewDataBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, EnergyOverviewDataBean bizResult, String apiName) {
                if (callback != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, EnergyOverviewDataBean bizResult, String apiName) {
                if (callback != null) {
                    callback.onSuccess(bizResult);
                }
            }
        });

    }

    @Override
    public void queryQuotaEnergyChartData(ITuyaResultCallback<EnergyQuotaStatisticDataBean> callback) {
        // Looks up key "2003", the same entry saveEnergyQuotaConfig depends on.
        EnergyChartConfigBean chartConfig = TuyaBuildingConfigCacheManager.getInstance().getChartConfig(mProjectId, EnergyChartCodeEnums.QUOTA_ENERGY);
        if (chartConfig == null) {
            if (callback != null) {
                callback.onError("ABNORMAL_OPERATION", "Please get the chart configuration first");
            }
            return;
        }
        // Sends the quota chart's configId to the same chart API that the overview query uses.
        mBusiness.queryQuotaEnergyChartData(mProjectId, chartConfig.getConfigId(), new Business.ResultListener<EnergyQuotaStatisticDataBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, EnergyQuotaStatisticDataBean bizResult, String apiName) {
                if (callback != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, EnergyQuotaStatisticDataBean bizResult, String apiName) {
                if (callback != null) {
                    callback.onSuccess(bizResult);
                }
            }
        });

    }

    @Override
    public void queryCarbonEmissionChartData(EnergyChartFilterBean otherConfig, ITuyaResultCallback<EnergyCarbonEmissionDataBean> callback) {
        // Looks up key "2005" in this project's cached charts.
        EnergyChartConfigBean chartConfig = TuyaBuildingConfigCacheManager.getInstance().getChartConfig(mProjectId, EnergyChartCodeEnums.CARBON_EMISSION);
        if (chartConfig == null) {
            if (callback != null) {
                callback.onError("ABNORMAL_OPERATION", "Please get the chart configuration first");
            }
            return;
        }
        // The filter is passed through unchanged; BuildingEnergyBusiness serializes it to JSON.
        mBusiness.queryCarbonEmissionChartData(mProjectId, chartConfig.getConfigId(), otherConfig, new Business.ResultListener<EnergyCarbonEmissionDataBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, EnergyCarbonEmissionDataBean bizResult, String apiName) {
                if (callback != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, EnergyCarbonEmissionDataBean bizResult, String apiName) {
                // Delivers the parsed carbon emission data as is, with no post-processing.
                if (callback != null) {
                    callback.onSuccess(bizResult);
                }
            }
        });

    }
}
