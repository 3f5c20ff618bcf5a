// This file stands in for the vendor lighting SDK (com.tuya.sdk.os.lighting.TuyaCommercialLightingArea).
package com.tuya.sdk.os.lighting;

import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.lighting.sdk.api.ILightingArea;
import com.tuya.smart.lighting.sdk.api.ILightingAreaPlugin;
import com.tuya.smart.lighting.sdk.api.ILightingStandardAreaDpsManager;
import com.tuya.smart.lighting.sdk.bean.AreaBean;
import com.tuya.smart.lighting.sdk.bean.LightingDeviceListBean;
import com.tuya.smart.lighting.sdk.impl.DefaultDeviceTransferListener;

import java.util.List;

/** Facade of the lighting kit for one area of a project; hands each call to the area plugin's instance. */
public class TuyaCommercialLightingArea implements ILightingArea {
    private final ILightingArea area;

    private TuyaCommercialLightingArea(ILightingArea area) {
        this.area = area;
    }

    private static final LightingLocalMeshManager LOCAL_MESH_MANAGER = new LightingLocalMeshManager();

    public static LightingLocalMeshManager getLightingLocalMeshManager() {
        return LOCAL_MESH_MANAGER;
    }

    public static TuyaCommercialLightingArea newAreaInstance(long projectId, long areaId) {
        ILightingAreaPlugin plugin = PluginManager.service(ILightingAreaPlugin.class);
        return plugin == null ? null : new TuyaCommercialLightingArea(plugin.newAreaInstance(projectId, areaId));
    }

    @Override
    public void getSubAreaList(ITuyaResultCallback<List<AreaBean>> callback) {
        area.getSubAreaList(callback);
    }

    @Override
    public void queryDeviceListInArea(String groupId, int pageSize, String pageToken, ITuyaResultCallback<LightingDeviceListBean> callback) {
        area.queryDeviceListInArea(groupId, pageSize, pageToken, callback);
    }

    @Override
    public void transferDevices(List<String> devIds, DefaultDeviceTransferListener listener) {
        area.transferDevices(devIds, listener);
    }

    @Override
    public ILightingStandardAreaDpsManager getLightingStandardAreaDpsManagerInstance() {
        return area.getLightingStandardAreaDpsManagerInstance();
    }
}
