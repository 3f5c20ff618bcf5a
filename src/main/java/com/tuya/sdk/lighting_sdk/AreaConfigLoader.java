/*
 * Requests the area config list for one home id. On success, it stores the parsed area configs and
 * validation configs together in LocalConfigStore before any callback runs. Results and errors go
 * first to the per-call callback, then to the optional shared listener.
 */
package com.tuya.sdk.lighting_sdk;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.network.util.ParseHelper;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.lighting.sdk.bean.AreaConfig;
import com.tuya.smart.lighting.sdk.bean.ValidationConfig;

import java.util.List;

/** Loads a project's area configs and name validations from the cloud into LocalConfigStore. */
public class AreaConfigLoader extends Business {
    private final long homeId;
    /**
     * Optional and may be null. It is read when each reply arrives, so setting it also covers
     * requests already in flight.
     */
    private ITuyaResultCallback<List<AreaConfig>> listener;

    public AreaConfigLoader(long homeId) {
        this.homeId = homeId;
    }

    /** A listener told of every load besides the caller. */
    public void setListener(ITuyaResultCallback<List<AreaConfig>> listener) {
        this.listener = listener;
    }

    public void loadAreaConfig(final ITuyaResultCallback<List<AreaConfig>> callback) {
        ApiParams apiParams = new ApiParams("tuya.m.cl.area.config.list", "1.0");
        apiParams.setGid(homeId);
        asyncRequest(apiParams, Object.class, new ResultListener<Object>() {
            @Override
            public void onFailure(BusinessResponse response, Object result, String apiName) {
                // The caller's callback must be non-null, and it is always told before the
                // listener.
                callback.onError(response.getErrorCode(), response.getErrorMsg());
                if (listener != null) {
                    listener.onError(response.getErrorCode(), response.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse response, Object result, String apiName) {
                List<AreaConfig> configs = ParseHelper.parse2ArrayList(response, AreaConfig.class, "areaConfigs");
                // Both lists come from the same response, under the fields areaConfigs and
                // validationConfigs; a new store object is made for each load.
                new LocalConfigStore().put(homeId, configs, ParseHelper.parse2ArrayList(response, ValidationConfig.class, "validationConfigs"));
                callback.onSuccess(configs);
                if (listener != null) {
                    listener.onSuccess(configs);
                }
            }
        });
    }
}
