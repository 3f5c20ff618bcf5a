/*
 * Holds a fixed project id and area id and routes each call to a helper bound to them. Sub-area
 * loading goes to AreaApi, device paging to a new AreaDeviceRepository, device moves to the
 * DeviceTransferManager singleton, and dps to a new AreaDpsManager. Only the sub-area list is
 * handled here. A successful load is written to AreaCache, to the lighting plugin when one is
 * found, and to a local cache. A failed load is answered from that local cache.
 */
package com.tuya.sdk.lighting_sdk;

import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.interior.api.ILightingPlugin;
import com.tuya.smart.lighting.sdk.api.ILightingArea;
import com.tuya.smart.lighting.sdk.api.ILightingStandardAreaDpsManager;
import com.tuya.smart.lighting.sdk.bean.AreaBean;
import com.tuya.smart.lighting.sdk.bean.LightingDeviceListBean;
import com.tuya.smart.lighting.sdk.impl.DefaultDeviceTransferListener;
import com.tuya.smart.lighting.sdk.utils.LocalCacheHelper;

import java.util.ArrayList;
import java.util.List;

/** One area of a project: its sub-areas, its devices (AreaDeviceRepository), moving devices in, and its dps. */
public class LightingArea implements ILightingArea {
    private final long projectId;
    private final long areaId;
    /**
     * One AreaApi per instance, reused by every getSubAreaList call.
     */
    private final AreaApi areaApi = new AreaApi();

    public LightingArea(long projectId, long areaId) {
        this.projectId = projectId;
        this.areaId = areaId;
    }

    @Override
    public void getSubAreaList(final ITuyaResultCallback<List<AreaBean>> callback) {
        // Cache key suffix: project 12 and area 3 give "12_3". The write on success and the read
        // on failure use the same key, so they find the same entry.
        final String suffix = projectId + "_" + areaId;
        areaApi.getAreaList(projectId, areaId, new Business.ResultListener<ArrayList<AreaBean>>() {
            @Override
            public void onFailure(BusinessResponse response, ArrayList<AreaBean> areas, String apiName) {
                // On failure the callback is answered from the local cache, along with the cloud's
                // error code and message.
                LocalCacheHelper.loadFromLocalCache("sub_area_list", suffix, response.getErrorCode(), response.getErrorMsg(), callback);
            }

            @Override
            public void onSuccess(BusinessResponse response, ArrayList<AreaBean> areas, String apiName) {
                AreaCache.getInstance().put(areas);
                ILightingPlugin plugin = PluginManager.service(ILightingPlugin.class);
                // The plugin may be absent; then only AreaCache, the callback and the local cache
                // are updated.
                if (plugin != null) {
                    // When areaId is 0 the list is stored under the project id instead. For
                    // example, project 12 with area 0 stores it under 12.
                    plugin.getAreaDisposeInstance().setSubAreaBean(areaId == 0 ? projectId : areaId, areas);
                }
                callback.onSuccess(areas);
                // The local cache is written after the callback has already received the areas.
                LocalCacheHelper.putToLocalCache("sub_area_list", suffix, areas, null);
            }
        });
    }

    @Override
    public void queryDeviceListInArea(String groupId, int pageSize, String pageToken, ITuyaResultCallback<LightingDeviceListBean> callback) {
        // A new repository is made for each query, so no paging state is kept by this object.
        new AreaDeviceRepository(projectId, areaId).getDeviceList(groupId, pageSize, pageToken, callback);
    }

    @Override
    public void transferDevices(List<String> devIds, DefaultDeviceTransferListener listener) {
        DeviceTransferManager.getInstance().transferDevices(projectId, areaId, devIds, listener);
    }

    @Override
    public ILightingStandardAreaDpsManager getLightingStandardAreaDpsManagerInstance() {
        return new AreaDpsManager(projectId, areaId);
    }
}
