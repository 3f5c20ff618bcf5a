/*
 * Handles the configuration side of the building energy features for one project. It wraps
 * BuildingEnergyBusiness calls and forwards each result to an ITuyaResultCallback, turning a
 * failure into onError with the response's error code and message. Fetching the chart list also
 * fills the shared TuyaBuildingConfigCacheManager. That must happen before saveEnergyQuotaConfig
 * or the chart queries in TuyaBuildingEnergyManager, because they read each chart's configId from
 * the cache. A successful quota save writes the new pattern back into the cache, where
 * queryQuotaEnergyChartConfigFromCache reads it without a request. Every method accepts a null
 * callback, and the result is then dropped.
 */
package com.tuya.sdk.building.energylib.impl;

import com.tuya.sdk.building.energylib.api.ITuyaLightingEnergyConfig;
import com.tuya.sdk.building.energylib.bean.EnergyBuildingAreaBean;
import com.tuya.sdk.building.energylib.bean.EnergyChartConfigBean;
import com.tuya.sdk.building.energylib.bean.EnergyConfigInfoBean;
import com.tuya.sdk.building.energylib.bean.EnergyDefaultConfigBean;
import com.tuya.sdk.building.energylib.business.BuildingEnergyBusiness;
import com.tuya.sdk.building.energylib.cache.TuyaBuildingConfigCacheManager;
import com.tuya.sdk.building.energylib.enums.EnergyChartCodeEnums;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;

import java.util.ArrayList;

public class TuyaBuildingEnergyConfig implements ITuyaLightingEnergyConfig {

    private final BuildingEnergyBusiness mBusiness;

    /**
     * Sent as the gid of every request and used as this project's cache key.
     */
    private final long mProjectId;


    public TuyaBuildingEnergyConfig(long projectId) {
        // Each instance owns its own BuildingEnergyBusiness, while all instances share the
        // singleton cache.
        this.mBusiness = new BuildingEnergyBusiness();
        this.mProjectId = projectId;
    }

    /*
    获取建筑面积
    */
    @Override
    public void queryEnergyBuildingArea(ITuyaResultCallback<EnergyBuildingAreaBean> callback) {
        mBusiness.queryBuildingArea(mProjectId, new Business.ResultListener<EnergyBuildingAreaBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, EnergyBuildingAreaBean bizResult, String apiName) {
                if (callback != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, EnergyBuildingAreaBean bizResult, String apiName) {
                if (callback != null) {
                    callback.onSuccess(bizResult);
                }
            }
        });
    }

    /*
    设置建筑面积
    */
    @Override
    public void saveBuildingAreaConfig(double buildingArea, double hvacArea, ITuyaResultCallback<Boolean> callback) {
        mBusiness.saveBuildingArea(mProjectId, buildingArea, hvacArea, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                if (callback != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                if (callback != null) {
                    callback.onSuccess(bizResult);
                }
            }
        });
    }

    /*
    获取图表列表配置信息，用于获取图表 configId
     */
    @Override
    public void queryEnergyChartConfig(ITuyaResultCallback<ArrayList<EnergyChartConfigBean>> callback) {
        mBusiness.queryEnergyChartConfig(mProjectId, new Business.ResultListener<ArrayList<EnergyChartConfigBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<EnergyChartConfigBean> bizResult, String apiName) {
                if (callback != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<EnergyChartConfigBean> bizResult, String apiName) {
                 // The list is cached before the callback runs, so code inside onSuccess can
                 // already call saveEnergyQuotaConfig or the chart queries. Caching also drops
                 // every other project's cached entries, because parseChartConfig clears first.
                 saveChartConfig(bizResult);
                if (callback != null) {
                    callback.onSuccess(bizResult);
                }
            }
        });
    }


    private void saveChartConfig(ArrayList<EnergyChartConfigBean> bizResult) {
        TuyaBuildingConfigCacheManager.getInstance().parseChartConfig(mProjectId, bizResult);
    }


    /*
    保存定额用能配置
     */
    @Override
    public void saveEnergyQuotaConfig(EnergyConfigInfoBean config, ITuyaResultCallback<Boolean> callback) {
        // Needs the quota chart's configId. It exists only if queryEnergyChartConfig succeeded for
        // this project and no clear happened since.
        EnergyChartConfigBean chartConfig = TuyaBuildingConfigCacheManager.getInstance().getChartConfig(mProjectId, EnergyChartCodeEnums.QUOTA_ENERGY);
        if (chartConfig == null) {
            if (callback != null) {
                // Fails at once with a local error code instead of sending a request without a
                // configId. The callback runs on the calling thread before this method returns.
                callback.onError("ABNORMAL_OPERATION", "Please get the chart configuration first");
            }
            return;
        }
        mBusiness.saveEnergyQuotaConfig(mProjectId, chartConfig.getConfigId(), config, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                if (callback != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                // The cache changes only after the server accepted the save, so a failed save
                // leaves the previous pattern in the cache.
                saveQuotaConfig(config);
                if (callback != null) {
                    callback.onSuccess(bizResult);
                }
            }
        });
    }

    private void saveQuotaConfig(EnergyConfigInfoBean config) {
        // Stores the object the caller passed under the quota chart key "2003", replacing any
        // pattern parsed from the chart list.
        TuyaBuildingConfigCacheManager.getInstance().updateChartInfo(mProjectId, config, EnergyChartCodeEnums.QUOTA_ENERGY);
    }


    /*
    楼栋对应的标准用能、标准同比指标
     */
    @Override
    public void queryDefaultConfig(ITuyaResultCallback<EnergyDefaultConfigBean> callback) {
        mBusiness.queryDefaultConfig(mProjectId, new Business.ResultListener<EnergyDefaultConfigBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, EnergyDefaultConfigBean bizResult, String apiName) {
                if (callback != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, EnergyDefaultConfigBean bizResult, String apiName) {
                if (callback != null) {
                    callback.onSuccess(bizResult);
                }
            }
        });
    }

    @Override
    public EnergyConfigInfoBean queryQuotaEnergyChartConfigFromCache() {
        // Makes no request. Returns the pattern from the last chart list load or the last
        // successful save, or null if neither is cached.
        return TuyaBuildingConfigCacheManager.getInstance().getEnergyPatternConfig(mProjectId, EnergyChartCodeEnums.QUOTA_ENERGY);
    }

    @Override
    public void clearEnergyChartConfigCache() {
        // Clears cached charts and patterns for every project, not just mProjectId. Chart queries
        // and quota saves then fail with ABNORMAL_OPERATION until the list is fetched again.
        TuyaBuildingConfigCacheManager.getInstance().clear();
    }

}
