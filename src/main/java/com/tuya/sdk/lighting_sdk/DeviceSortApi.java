/*
 * Posts a new device order for one area: the drag items are serialized to a JSON array string and
 * sent with the area id under the home id, and the Boolean reply reaches the listener
 * asynchronously.
 */
package com.tuya.sdk.lighting_sdk;

import com.alibaba.fastjson.JSONArray;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.lighting.sdk.bean.DeviceDragItem;

import java.util.List;

public class DeviceSortApi extends Business {

    public void sortDevices(long gid,long areaId, List<DeviceDragItem> list, ResultListener<Boolean> resultListener) {
        ApiParams apiParams = new ApiParams("tuya.m.cl.device.move.sort.list","1.0");
        apiParams.setGid(gid);
        apiParams.putPostData("areaId",areaId);
        apiParams.putPostData("deviceSortIndexList", JSONArray.toJSONString(list));
        asyncRequest(apiParams, Boolean.class,resultListener);
    }

}
