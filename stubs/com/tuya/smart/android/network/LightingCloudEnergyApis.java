// This file stands in for the vendor lighting SDK (com.tuya.smart.android.network.LightingCloudEnergyApis).
package com.tuya.smart.android.network;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import static com.tuya.smart.android.network.LightingCloud.ENERGY;
import static com.tuya.smart.android.network.LightingCloud.register;
import static com.tuya.smart.android.network.LightingCloud.require;

/**
 * The cloud's building-energy APIs over a project's energy record: building areas and their limits, chart
 * configs (2002 overview, 2003 quota, 2005 carbon; the quota pattern holds yearLimit, alarmRatio, warningRatio),
 * meter readings [{time, consumption}], the quota scale and the carbon factor (kg per kWh).
 */
final class LightingCloudEnergyApis {
    private LightingCloudEnergyApis() {
    }

    private static JSONObject energy(long gid) {
        return require(ENERGY, String.valueOf(gid), "energy of project");
    }

    private static JSONArray array(JSONObject record, String key) {
        return record.getJSONArray(key) == null ? new JSONArray() : record.getJSONArray(key);
    }

    private static double consumed(JSONObject energy) {
        double sum = 0;
        JSONArray readings = array(energy, "readings");
        for (int i = 0; i < readings.size(); i++) {
            sum += readings.getJSONObject(i).getDoubleValue("consumption");
        }
        return sum;
    }

    private static JSONObject chart(JSONObject energy, String key, String value) {
        JSONArray configs = array(energy, "configs");
        for (int i = 0; i < configs.size(); i++) {
            if (value.equals(configs.getJSONObject(i).getString(key))) {
                return configs.getJSONObject(i);
            }
        }
        throw new LightingCloud.CloudError("NOT_FOUND", "chart " + value + " not found");
    }

    /** The quota pattern (chart 2003) of the project. */
    private static JSONObject quota(JSONObject energy) {
        return JSON.parseObject(chart(energy, "chartNo", "2003").getString("pattern"));
    }

    static void registerAll() {
        register("tuya.m.cl.energy.dashboard.overview", (post, gid) -> {
            JSONObject energy = energy(gid);
            JSONObject quota = quota(energy);
            double total = quota.getDoubleValue("yearLimit");
            double consumed = consumed(energy);
            double rate = total > 0 ? consumed / total : 0;
            JSONObject statistic = new JSONObject();
            statistic.put("total", total);
            statistic.put("consumed", consumed);
            statistic.put("remained", total - consumed);
            statistic.put("usedRate", rate);
            statistic.put("yearAlarm", rate >= quota.getDoubleValue("alarmRatio"));
            statistic.put("yearWarning", rate >= quota.getDoubleValue("warningRatio"));
            statistic.put("yearRefQuota", total);
            return statistic;
        });
        register("tuya.m.cl.energy.dashboard.getdata", (post, gid) -> {
            JSONObject energy = energy(gid);
            String chartNo = chart(energy, "configId", post.getString("configId")).getString("chartNo");
            // Every stored reading is summed whatever its time, so the year figures (yearUsage,
            // yearCE) equal the all-time total here and the today series is always empty, where
            // the vendor cloud counts only the current year's usage.
            double consumed = consumed(energy);
            JSONObject data = new JSONObject();
            if ("2002".equals(chartNo)) {
                JSONObject perArea = new JSONObject();
                double area = energy.getDoubleValue("buildingArea");
                perArea.put("consumption", area > 0 ? consumed / area : 0);
                perArea.put("unit", "kWh/m2");
                JSONArray unit = new JSONArray();
                unit.add(perArea);
                data.put("history", array(energy, "readings"));
                data.put("today", new JSONArray());
                data.put("unit", unit);
            } else if ("2003".equals(chartNo)) {
                JSONObject quota = quota(energy);
                double limit = quota.getDoubleValue("yearLimit");
                double rate = limit > 0 ? consumed / limit : 0;
                data.put("yearUsage", consumed);
                data.put("yearLimit", limit);
                data.put("yearRefQuota", limit);
                data.put("yearAlarm", rate >= quota.getDoubleValue("alarmRatio"));
                data.put("yearWarning", rate >= quota.getDoubleValue("warningRatio"));
            } else {
                double factor = energy.getDoubleValue("carbonFactor");
                JSONArray list = new JSONArray();
                JSONArray readings = array(energy, "readings");
                for (int i = 0; i < readings.size(); i++) {
                    JSONObject item = new JSONObject();
                    item.put("time", readings.getJSONObject(i).getString("time"));
                    item.put("value", readings.getJSONObject(i).getDoubleValue("consumption") * factor);
                    list.add(item);
                }
                data.put("support", factor > 0);
                data.put("missingLocation", factor <= 0);
                data.put("totalCE", consumed * factor);
                data.put("yearCE", consumed * factor);
                data.put("list", list);
            }
            return data;
        });
        register("tuya.m.cl.energy.building.area.config", (post, gid) -> {
            JSONObject energy = energy(gid);
            for (String key : new String[]{"buildingArea", "hvacArea"}) {
                double value = post.getDoubleValue(key);
                if (value < energy.getDoubleValue("areaLowerLimit") || value > energy.getDoubleValue("areaUpperLimit")) {
                    throw new LightingCloud.CloudError("PARAM_ILLEGAL", key + " out of range");
                }
            }
            energy.put("buildingArea", post.getDoubleValue("buildingArea"));
            energy.put("hvacArea", post.getDoubleValue("hvacArea"));
            return true;
        });
        register("tuya.m.cl.energy.building.area", (post, gid) -> energy(gid));
        register("tuya.m.cl.energy.config.panel.list", (post, gid) -> array(energy(gid), "configs"));
        register("tuya.m.cl.energy.config.panel.save", (post, gid) -> {
            chart(energy(gid), "configId", post.getString("configId")).put("pattern", post.getString("pattern"));
            return true;
        });
        register("tuya.m.cl.energy.config.quota.scale", (post, gid) -> {
            JSONObject scale = energy(gid).getJSONObject("quotaScale");
            return scale == null ? new JSONObject() : scale;
        });
    }
}
