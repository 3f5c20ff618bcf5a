/*
 * Reads and writes the standard light data points of one area in one project. Each request sends a
 * one-entry JSON object through AreaApi.publishDps. Only after the cloud accepts it is the value
 * merged into the dps string of the area held in AreaCache. Every getter parses that cached string
 * afresh, so reads show the last loaded or successfully set values and never ask the cloud.
 */
package com.tuya.sdk.lighting_sdk;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.lighting.sdk.api.ILightingStandardAreaDpsManager;
import com.tuya.smart.lighting.sdk.bean.AreaBean;
import com.tuya.smart.lighting.sdk.enums.AreaDpMode;
import com.tuya.smart.sdk.api.IResultCallback;

/**
 * The standard data points of an area's lights (switch, mode, brightness and temperature in percent, colour,
 * scene). Requests go to every light of the area through the cloud; the values read are those of the area
 * as last loaded or set.
 */
public class AreaDpsManager implements ILightingStandardAreaDpsManager {
    /**
     * Data point codes; each is both the key sent in a request and the key read back from the
     * cached dps.
     */
    static final String SWITCH = "switch_led";
    static final String MODE = "work_mode";
    static final String BRIGHT = "bright_percent";
    static final String TEMPERATURE = "temp_percent";
    static final String COLOUR = "colour_data";
    static final String SCENE = "scene_status";

    private final long projectId;
    private final long areaId;
    private final AreaApi areaApi = new AreaApi();

    public AreaDpsManager(long projectId, long areaId) {
        this.projectId = projectId;
        this.areaId = areaId;
    }

    /**
     * Sends a single code, so other data points are untouched. Example: with cached
     * {switch_led:true, bright_percent:40}, a successful requestBrightPercent(70) leaves
     * {switch_led:true, bright_percent:70}. On failure the cache stays as it was and the callback
     * gets the error code and message.
     */
    private void request(String code, Object value, final IResultCallback callback) {
        final JSONObject dps = new JSONObject();
        dps.put(code, value);
        areaApi.publishDps(projectId, areaId, dps.toJSONString(), new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse response, Boolean result, String apiName) {
                callback.onError(response.getErrorCode(), response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, Boolean result, String apiName) {
                // If the area is not in AreaCache the value is not stored, but the callback still
                // succeeds.
                AreaBean area = AreaCache.getInstance().get(areaId);
                if (area != null) {
                    // Read again at reply time, so values stored by other replies in the meantime
                    // are kept.
                    JSONObject stored = dps();
                    stored.putAll(dps);
                    area.setDps(stored.toJSONString());
                }
                callback.onSuccess();
            }
        });
    }

    private JSONObject dps() {
        AreaBean area = AreaCache.getInstance().get(areaId);
        // A missing area or a null or empty dps string gives an empty object, so the getters fall
        // back to fastjson's defaults of 0, false or null.
        JSONObject dps = area == null || area.getDps() == null || area.getDps().isEmpty() ? null : JSON.parseObject(area.getDps());
        return dps == null ? new JSONObject() : dps;
    }

    @Override
    public void requestMode(AreaDpMode mode, IResultCallback callback) {
        request(MODE, mode.getValue(), callback);
    }

    @Override
    public void requestSwitchStatus(boolean open, IResultCallback callback) {
        request(SWITCH, open, callback);
    }

    @Override
    public void requestBrightPercent(int percent, IResultCallback callback) {
        request(BRIGHT, percent, callback);
    }

    @Override
    public void requestTemperaturePercent(int percent, IResultCallback callback) {
        request(TEMPERATURE, percent, callback);
    }

    @Override
    public void requestSetColorData(String colorData, IResultCallback callback) {
        request(COLOUR, colorData, callback);
    }

    @Override
    public int getBrightPercent() {
        return dps().getIntValue(BRIGHT);
    }

    @Override
    public boolean getSwitchStatus() {
        return dps().getBooleanValue(SWITCH);
    }

    @Override
    public int getTemperaturePercent() {
        return dps().getIntValue(TEMPERATURE);
    }

    @Override
    public AreaDpMode getCurrentMode() {
        return AreaDpMode.of(dps().getString(MODE));
    }

    @Override
    public int getSceneStatus() {
        return dps().getIntValue(SCENE);
    }

    @Override
    public String getColorData() {
        return dps().getString(COLOUR);
    }
}
