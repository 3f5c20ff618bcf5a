/*
 * Each method builds one cloud request about an area of a project: an API name at version 1.0, the
 * project or home id as gid, and the area id plus the method's own fields as post data. Business's
 * asynchronous helpers send it, parse the reply into the given bean type and hand that to the
 * listener. asyncArrayList is used where the reply is a list, asyncRequest where it is one object.
 */
package com.tuya.sdk.lighting_sdk;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.home.sdk.bean.AreaGroupListRespBean;
import com.tuya.smart.lighting.sdk.bean.AreaBean;
import com.tuya.smart.lighting.sdk.bean.AreaDeviceSummary;
import com.tuya.smart.lighting.sdk.bean.LightingDeviceListBean;

import java.util.ArrayList;
import java.util.List;

/** Cloud requests about the areas of a project: areas, their devices, device summary, groups, transfers and dps. */
public class AreaApi extends Business {

    /**
     * parentAreaId is sent under the key areaId, and the reply parses into a list of AreaBean.
     */
    public void getAreaList(long projectId, long parentAreaId, ResultListener<ArrayList<AreaBean>> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.cl.area.list", "1.0");
        apiParams.setGid(projectId);
        apiParams.putPostData("areaId", parentAreaId);
        asyncArrayList(apiParams, AreaBean.class, listener);
    }

    /**
     * Unlike getAreaList, the reply parses into a single LightingDeviceListBean. The paging fields
     * pageSize and pageToken travel with the group and sub-area fields.
     */
    public void getDeviceList(long homeId, long areaId, String groupId, String subAreaId, int pageSize, String pageToken,
                              ResultListener<LightingDeviceListBean> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.cl.area.device.list", "1.0");
        apiParams.setGid(homeId);
        apiParams.putPostData("areaId", areaId);
        apiParams.putPostData("groupId", groupId);
        apiParams.putPostData("subAreaId", subAreaId);
        apiParams.putPostData("pageSize", pageSize);
        apiParams.putPostData("pageToken", pageToken);
        asyncRequest(apiParams, LightingDeviceListBean.class, listener);
    }

    /**
     * The reply parses into a list of AreaDeviceSummary.
     */
    public void getDeviceSummary(long homeId, long areaId, ResultListener<ArrayList<AreaDeviceSummary>> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.cl.area.device.summary", "1.0");
        apiParams.setGid(homeId);
        apiParams.putPostData("areaId", areaId);
        asyncArrayList(apiParams, AreaDeviceSummary.class, listener);
    }

    /**
     * subAreaId is sent alongside areaId, and the reply is a single AreaGroupListRespBean.
     */
    public void getAreaGroupList(long homeId, long areaId, String subAreaId, ResultListener<AreaGroupListRespBean> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.cl.area.group.list", "1.0");
        apiParams.setGid(homeId);
        apiParams.putPostData("areaId", areaId);
        apiParams.putPostData("subAreaId", subAreaId);
        asyncRequest(apiParams, AreaGroupListRespBean.class, listener);
    }

    public void transferDevices(long homeId, long areaId, List<String> devIds, ResultListener<com.tuya.smart.lighting.sdk.bean.TransferResultSummary> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.cl.area.device.transfer", "1.0");
        apiParams.setGid(homeId);
        apiParams.putPostData("areaId", areaId);
        // The id list is sent as an array; a null list throws here, before any request is made.
        apiParams.putPostData("devIds", devIds.toArray());
        asyncRequest(apiParams, com.tuya.smart.lighting.sdk.bean.TransferResultSummary.class, listener);
    }

    /**
     * dps is sent as one string, not parsed here, and the reply parses into a Boolean.
     */
    public void publishDps(long homeId, long areaId, String dps, ResultListener<Boolean> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.cl.area.dp.publish", "1.0");
        apiParams.setGid(homeId);
        apiParams.putPostData("areaId", areaId);
        apiParams.putPostData("dps", dps);
        asyncRequest(apiParams, Boolean.class, listener);
    }
}
