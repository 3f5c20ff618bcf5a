/*
 * Builds the server requests behind the building energy features. Each public method creates an
 * ApiParams with an API name and version "1.0", scopes it to the project with setGid and adds any
 * post data. It then passes the params, the expected result class and the listener to the
 * inherited asyncRequest or asyncArrayList, so results reach the caller only through the listener.
 * Three chart queries share one API name and differ only in the configId they post. Callers in
 * this module read that configId from the chart configuration cache. Object arguments are posted
 * as fastjson JSON strings.
 */
package com.tuya.sdk.building.energylib.business;

import com.alibaba.fastjson.JSONObject;
import com.tuya.sdk.building.energylib.bean.EnergyBuildingAreaBean;
import com.tuya.sdk.building.energylib.bean.EnergyCarbonEmissionDataBean;
import com.tuya.sdk.building.energylib.bean.EnergyChartConfigBean;
import com.tuya.sdk.building.energylib.bean.EnergyChartFilterBean;
import com.tuya.sdk.building.energylib.bean.EnergyConfigInfoBean;
import com.tuya.sdk.building.energylib.bean.EnergyDataStatisticBean;
import com.tuya.sdk.building.energylib.bean.EnergyDefaultConfigBean;
import com.tuya.sdk.building.energylib.bean.EnergyOverviewDataBean;
import com.tuya.sdk.building.energylib.bean.EnergyQuotaStatisticDataBean;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;

import java.util.ArrayList;

public class BuildingEnergyBusiness extends Business {

    /**
     * The overview, quota and carbon emission chart queries all use this name. The posted configId
     * (plus otherConfig for carbon emission) is the only thing that differs between their
     * requests.
     */
    private static final String API_QUERY_CHART_DATA = "tuya.m.cl.energy.dashboard.getdata";


    /*
    获取数据统计，总用能、占比、同比、环比
     */
    public void getEnergyDataStatistics(long projectId, ResultListener<EnergyDataStatisticBean> resultListener) {
        ApiParams apiParams = new ApiParams("tuya.m.cl.energy.dashboard.overview", "1.0");
        // The project id becomes the request gid. This is the only parameter this query sends.
        apiParams.setGid(projectId);
        asyncRequest(apiParams, EnergyDataStatisticBean.class, resultListener);
    }

    /*
    数据总览图表数据
     */
    public void queryOverviewChartData(long projectId, String configId, ResultListener<EnergyOverviewDataBean> resultListener) {
        ApiParams apiParams = new ApiParams(API_QUERY_CHART_DATA, "1.0");
        apiParams.setGid(projectId);
        // The configId comes from the cached chart configuration entry for the data overview
        // chart.
        apiParams.putPostData("configId", configId);
        asyncRequest(apiParams, EnergyOverviewDataBean.class, resultListener);
    }

    /*
    定额用能图表数据
     */
    public void queryQuotaEnergyChartData(long projectId, String configId, ResultListener<EnergyQuotaStatisticDataBean> resultListener) {
        ApiParams apiParams = new ApiParams(API_QUERY_CHART_DATA, "1.0");
        apiParams.setGid(projectId);
        apiParams.putPostData("configId", configId);
        asyncRequest(apiParams, EnergyQuotaStatisticDataBean.class, resultListener);
    }

    /*
    碳排放图表数据
     */
    public void queryCarbonEmissionChartData(long projectId, String configId, EnergyChartFilterBean otherConfig, ResultListener<EnergyCarbonEmissionDataBean> resultListener) {
        ApiParams apiParams = new ApiParams(API_QUERY_CHART_DATA, "1.0");
        apiParams.setGid(projectId);
        apiParams.putPostData("configId", configId);
        // The filter goes out as one JSON-string field next to configId, not as separate post
        // fields.
        apiParams.putPostData("otherConfig", JSONObject.toJSONString(otherConfig));
        asyncRequest(apiParams, EnergyCarbonEmissionDataBean.class, resultListener);
    }


    /*
    设置建筑面积
     */
    public void saveBuildingArea(long projectId, double buildingArea, double hvacArea, ResultListener<Boolean> resultListener) {
        ApiParams apiParams = new ApiParams("tuya.m.cl.energy.building.area.config", "1.0");
        apiParams.setGid(projectId);
        // Both areas are posted as raw doubles, with no range or sign check here.
        apiParams.putPostData("buildingArea", buildingArea);
        apiParams.putPostData("hvacArea", hvacArea);
        // The server result is read as a Boolean and handed to the listener unchanged.
        asyncRequest(apiParams, Boolean.class, resultListener);
    }

    /*
    获取建筑面积
     */
    public void queryBuildingArea(long projectId, ResultListener<EnergyBuildingAreaBean> resultListener) {
        ApiParams apiParams = new ApiParams("tuya.m.cl.energy.building.area", "1.0");
        apiParams.setGid(projectId);
        asyncRequest(apiParams, EnergyBuildingAreaBean.class, resultListener);
    }


    /*
    图表列表配置数据 ConfigId
     */
    public void queryEnergyChartConfig(long projectId, ResultListener<ArrayList<EnergyChartConfigBean>> resultListener) {
        ApiParams apiParams = new ApiParams("tuya.m.cl.energy.config.panel.list", "1.0");
        apiParams.setGid(projectId);
        // Uses asyncArrayList because this endpoint returns a list of chart configs. Each entry
        // carries the chartNo and configId that the chart queries need later.
        asyncArrayList(apiParams, EnergyChartConfigBean.class, resultListener);
    }

    // 保存定额用能配置
    public void saveEnergyQuotaConfig(long projectId, String configId, EnergyConfigInfoBean pattern, ResultListener<Boolean> resultListener) {
        ApiParams apiParams = new ApiParams("tuya.m.cl.energy.config.panel.save", "1.0");
        apiParams.setGid(projectId);
        apiParams.putPostData("configId", configId);
        // The pattern is posted as a JSON string. The cache parses this same string form back out
        // of EnergyChartConfigBean.getPattern() when the chart list is reloaded.
        apiParams.putPostData("pattern", JSONObject.toJSONString(pattern));
        asyncRequest(apiParams, Boolean.class, resultListener);
    }

    /*
   楼栋对应的标准用能、标准同比指标
    */
    public void queryDefaultConfig(long projectId, ResultListener<EnergyDefaultConfigBean> resultListener) {
        ApiParams apiParams = new ApiParams("tuya.m.cl.energy.config.quota.scale", "1.0");
        apiParams.setGid(projectId);
        asyncRequest(apiParams, EnergyDefaultConfigBean.class, resultListener);
    }

}
