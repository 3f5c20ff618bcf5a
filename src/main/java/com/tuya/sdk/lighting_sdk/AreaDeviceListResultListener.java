/*
 * Handles the server reply for one page of a sub area's devices. On failure the page is served
 * from the local cache, using the server's error code and message if the cache has nothing. On
 * success the lighting-feature data goes to the lighting device plugin and schemas are requested
 * for the page's devices. An AreaDeviceSchemaCallback, which holds this listener for its key
 * values and callback, then caches and processes the page.
 */
package com.tuya.sdk.lighting_sdk;

import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.network.util.ParseHelper;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.lighting.sdk.api.ILightingDevicePlugin;
import com.tuya.smart.lighting.sdk.bean.LightingDeviceListBean;
import com.tuya.smart.lighting.sdk.bean.LightingFeatureDeviceBean;

import java.util.ArrayList;

public class AreaDeviceListResultListener implements Business.ResultListener<LightingDeviceListBean> {
    public final String groupId;
    public final int pageSize;
    public final String pageToken;
    public final ITuyaResultCallback callback;
    public final AreaDeviceRepository repository;

    /**
     * The groupId passed here is subAreaId + groupId, so the cache key on both paths matches the
     * one used by the cache-first load.
     */
    public AreaDeviceListResultListener(AreaDeviceRepository repository, String groupId, int pageSize, String pageToken, ITuyaResultCallback callback) {
        this.repository = repository;
        this.groupId = groupId;
        this.pageSize = pageSize;
        this.pageToken = pageToken;
        this.callback = callback;
    }

    @Override
    public void onFailure(BusinessResponse bizResponse, LightingDeviceListBean datas, String s) {
        // On a server failure, the cached page for this area, sub area and group is returned
        // (groupId here holds the sub area id and group id joined).
        AreaDeviceRepository.loadFromLocalCache(repository, groupId, pageSize, pageToken, bizResponse.getErrorCode(), bizResponse.getErrorMsg(), callback);
    }

    @Override
    public void onSuccess(BusinessResponse bizResponse, LightingDeviceListBean bean, String s) {

        // Parses the raw response's "devices" array a second time, as feature beans, separately
        // from the typed bean.
        ArrayList<LightingFeatureDeviceBean> hasLightingFeatureDevices = ParseHelper.parse2ArrayList(bizResponse, LightingFeatureDeviceBean.class, "devices");
        ILightingDevicePlugin devicePlugin = PluginManager.service(ILightingDevicePlugin.class);
        // If no lighting device plugin is registered, the feature step is skipped and the page is
        // still processed.
        if (devicePlugin != null) {
            devicePlugin.getLightingDeviceManager().setDeviceLightingFeature(hasLightingFeatureDevices);
        }

        // The page is only cached and processed after the schema call returns; a schema error goes
        // straight to the caller.
        AreaDeviceRepository.getDevicePlugin(repository).getSyteNoDeviceInstance().getSchema(bean.getDevices(), new AreaDeviceSchemaCallback(this, bean));
    }
}
