/*
 * Runs device transfers into an area through one process-wide instance, and offers the cloud query
 * that lists the groups the devices must leave first. transferDevices builds a four-step chain and
 * starts it with the device ids. Each step hands its result to the next, and the same listener is
 * given to every step for progress, errors and the final summary.
 */
package com.tuya.sdk.lighting_sdk;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.lighting.sdk.bean.FilterGroup;
import com.tuya.smart.lighting.sdk.impl.DefaultDeviceTransferListener;

import java.util.ArrayList;
import java.util.List;

/** Moves devices into an area: the chain loads the devices, asks which groups they must leave, leaves them and moves them. */
public class DeviceTransferManager extends Business {
    private static final DeviceTransferManager INSTANCE = new DeviceTransferManager();

    public static DeviceTransferManager getInstance() {
        return INSTANCE;
    }

    /** The groups (of the devices' old areas) the devices must leave to join the area. */
    public void filterMeshDevices(long homeId, long areaId, List<String> devIds, final ResultListener<List<FilterGroup>> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.cl.device.mesh.filter.list", "1.0");
        apiParams.setGid(homeId);
        apiParams.putPostData("areaId", areaId);
        // devIds must be non-null; the area id and the ids go in the post data, and the home id
        // goes as gid.
        apiParams.putPostData("devIds", devIds.toArray());
        // The array reply is wrapped so a plain List listener can receive it; both outcomes pass
        // through unchanged.
        asyncArrayList(apiParams, FilterGroup.class, new ResultListener<ArrayList<FilterGroup>>() {
            @Override
            public void onFailure(BusinessResponse response, ArrayList<FilterGroup> groups, String apiName) {
                listener.onFailure(response, groups, apiName);
            }

            @Override
            public void onSuccess(BusinessResponse response, ArrayList<FilterGroup> groups, String apiName) {
                listener.onSuccess(response, groups, apiName);
            }
        });
    }

    public void transferDevices(long homeId, long areaId, List<String> devIds, DefaultDeviceTransferListener listener) {
        // addDeal appends at the tail, so the steps run in the order written. The int that start
        // returns is not used, and results come through the listener.
        new UncachedDeviceTransferDeal(homeId, areaId, devIds, listener)
                .addDeal(new FilterMeshDeviceTransferDeal(homeId, areaId, devIds, listener))
                .addDeal(new GroupRemoveTask(homeId, areaId, devIds, listener))
                .addDeal(new AreaMoveDeal(homeId, areaId, devIds, listener))
                .start(devIds);
    }
}
