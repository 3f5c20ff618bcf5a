/*
 * Keeps chart configurations, and the quota patterns parsed from them, per project id in one
 * process-wide singleton that the config and manager classes share. parseChartConfig fills both
 * maps from a fresh chart list, keyed by chartNo. Lookups turn an EnergyChartCodeEnums value into
 * its decimal string, so a chart is found only when the server's chartNo equals that string.
 * updateChartInfo overwrites one pattern after a successful save, and clear empties both maps for
 * all projects.
 */
package com.tuya.sdk.building.energylib.cache;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.tuya.sdk.building.energylib.api.ITuyaBuildingConfigCacheManager;
import com.tuya.sdk.building.energylib.bean.EnergyChartConfigBean;
import com.tuya.sdk.building.energylib.bean.EnergyConfigInfoBean;
import com.tuya.sdk.building.energylib.enums.EnergyChartCodeEnums;
import com.tuya.smart.android.common.utils.L;

import java.util.HashMap;
import java.util.List;

public class TuyaBuildingConfigCacheManager implements ITuyaBuildingConfigCacheManager {

    private static final String TAG = "TuyaBuildingConfigCacheManager";

    private static TuyaBuildingConfigCacheManager sInstance;

    /**
     * Maps project id to an inner map of chartNo to chart config.
     */
    private final HashMap<Long, HashMap<String, EnergyChartConfigBean>> chartConfig = new HashMap<>();

    // 用于缓存各图表的 pattern 配置信息
    private final HashMap<Long, HashMap<String, EnergyConfigInfoBean>> chartPattern = new HashMap<>();

    private TuyaBuildingConfigCacheManager() {

    }

    /**
     * Creates the single instance lazily; synchronized so two concurrent first calls do not build
     * two instances.
     */
    public synchronized static TuyaBuildingConfigCacheManager getInstance() {
        if (null == sInstance) {
            sInstance = new TuyaBuildingConfigCacheManager();
        }
        return sInstance;
    }

    public void parseChartConfig(Long projectId, List<EnergyChartConfigBean> chartConfigList) {
        // Empties the entries of every project, not only projectId. Afterwards only the project
        // just parsed is cached.
        clear();
        HashMap<String, EnergyChartConfigBean> hashMap = new HashMap<>();
        HashMap<String, EnergyConfigInfoBean> configInfoHashMap = new HashMap<>();
        for (EnergyChartConfigBean bean : chartConfigList) {
            // If two beans share a chartNo, the later one replaces the earlier.
            hashMap.put(bean.getChartNo(), bean);

            // Beans with no pattern get no chartPattern entry, so getEnergyPatternConfig returns
            // null for their chart.
            if (bean.getPattern() != null && !TextUtils.isEmpty(bean.getPattern())) {
                try {
                    EnergyConfigInfoBean configInfo = JSONObject.parseObject(bean.getPattern(), EnergyConfigInfoBean.class);
                    configInfoHashMap.put(bean.getChartNo(), configInfo);
                } catch (Exception e) {
                    // A pattern that fails to parse is only logged. Its chart config stays cached
                    // without a pattern entry.
                    L.e(TAG, e.getMessage());
                }
            }

        }
        chartConfig.put(projectId, hashMap);
        chartPattern.put(projectId, configInfoHashMap);
    }

    public EnergyChartConfigBean getChartConfig(Long projectId, EnergyChartCodeEnums enums) {
        HashMap<String, EnergyChartConfigBean> energyChartConfigBeanHashMap = chartConfig.get(projectId);
        if (energyChartConfigBeanHashMap != null) {
            // For QUOTA_ENERGY (value 2003) the key looked up is "2003". Returns null when the
            // project or the chart is not cached.
            return energyChartConfigBeanHashMap.get(Integer.toString(enums.getValue()));
        }
        return null;
    }

    @Override
    public EnergyConfigInfoBean getEnergyPatternConfig(Long projectId, EnergyChartCodeEnums enums) {
        HashMap<String, EnergyConfigInfoBean> energyConfigInfoBeanHashMap = chartPattern.get(projectId);
        if (energyConfigInfoBeanHashMap != null) {
            return energyConfigInfoBeanHashMap.get(Integer.toString(enums.getValue()));
        }
        return null;
    }

    public void updateChartInfo(Long projectId, EnergyConfigInfoBean configInfoBean, EnergyChartCodeEnums quotaEnergy) {
        HashMap<String, EnergyConfigInfoBean> energyConfigInfoBeanHashMap = chartPattern.get(projectId);
        // Creates the inner map if the project was never parsed or was cleared, so the pattern is
        // still stored.
        if (energyConfigInfoBeanHashMap == null) {
            energyConfigInfoBeanHashMap = new HashMap<>();
        }
        energyConfigInfoBeanHashMap.put(Integer.toString(quotaEnergy.getValue()), configInfoBean);
        chartPattern.put(projectId, energyConfigInfoBeanHashMap);
    }

    @Override
    public void clear() {
        chartConfig.clear();
        chartPattern.clear();
    }
}
