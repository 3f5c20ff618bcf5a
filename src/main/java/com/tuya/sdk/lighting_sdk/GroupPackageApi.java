/*
 * Wraps the cloud endpoints for group packages, mesh groups and their device membership as
 * one-shot asynchronous requests. Each method builds an ApiParams from an endpoint name and
 * version and adds post fields. Some methods also bind a home id with setGid or require a session.
 * The params then go to the inherited asyncRequest or asyncArrayList, which deliver the parsed
 * bean or list to the listener. The class holds no state between calls, so methods can be used in
 * any order. The paging methods forward limit and offsetKey unchanged, and the caller supplies the
 * offsetKey for each page.
 */
package com.tuya.sdk.lighting_sdk;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.interior.device.bean.GroupRespBean;
import com.tuya.smart.lighting.sdk.bean.FilterGroup;
import com.tuya.smart.lighting.sdk.bean.GroupDeviceListRespBean;
import com.tuya.smart.lighting.sdk.bean.GroupPackBean;
import com.tuya.smart.lighting.sdk.bean.GroupPackListBean;
import com.tuya.smart.lighting.sdk.bean.group.GroupPackDevTypeBean;
import com.tuya.smart.lighting.sdk.bean.group.GroupSortBean;
import com.tuya.smart.sdk.bean.SaveDeviceToGroupResp;

import java.util.ArrayList;
import java.util.List;

public class GroupPackageApi extends Business {

    /**
     * Creates a package in an area from a name, top category and device id, using version 2.0 of
     * the endpoint. No home id is set on this request, and the new package comes back as a
     * GroupPackBean.
     */
    public void addGroupPackage(long areaId, String name, String topCategory, String deviceId, ResultListener<GroupPackBean> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.cl.group.package.add", "2.0");
        apiParams.putPostData("areaId", areaId);
        apiParams.putPostData("name", name);
        apiParams.putPostData("topCategory", topCategory);
        apiParams.putPostData("deviceId", deviceId);
        asyncRequest(apiParams, GroupPackBean.class, listener);
    }

    public void getGroupPackage(String groupPackageId, ResultListener<GroupPackBean> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.cl.group.package.get", "1.0");
        apiParams.putPostData("groupPackageId", groupPackageId);
        asyncRequest(apiParams, GroupPackBean.class, listener);
    }

    public void updateGroupPackage(String groupPackageId, String name, ResultListener<Boolean> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.cl.group.package.update", "1.0");
        apiParams.putPostData("groupPackageId", groupPackageId);
        apiParams.putPostData("name", name);
        asyncRequest(apiParams, Boolean.class, listener);
    }

    public void deleteGroupPackage(String groupPackageId, ResultListener<Boolean> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.cl.group.package.delete", "1.0");
        apiParams.putPostData("groupPackageId", groupPackageId);
        asyncRequest(apiParams, Boolean.class, listener);
    }

    /**
     * Returns one page of an area's packages. limit and offsetKey are sent exactly as given.
     */
    public void listGroupPackages(long areaId, int limit, String offsetKey, ResultListener<GroupPackListBean> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.cl.group.package.list", "1.0");
        apiParams.putPostData("areaId", areaId);
        apiParams.putPostData("limit", limit);
        apiParams.putPostData("offsetKey", offsetKey);
        asyncRequest(apiParams, GroupPackListBean.class, listener);
    }

    /**
     * A null list is sent as an empty array, so the request always carries both deleteDevIds and
     * addDevIds. Non-null lists are converted with toArray into Object arrays.
     */
    public void saveDevicesToGroupPackage(String groupPackageId, List<String> addDevIds, List<String> deleteDevIds, ResultListener<SaveDeviceToGroupResp> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.cl.device.group.package.save", "1.0");
        apiParams.putPostData("deleteDevIds", deleteDevIds == null ? new ArrayList<>().toArray() : deleteDevIds.toArray());
        apiParams.putPostData("addDevIds", addDevIds != null ? addDevIds.toArray() : new ArrayList<>().toArray());
        apiParams.putPostData("groupPackageId", groupPackageId);
        asyncRequest(apiParams, SaveDeviceToGroupResp.class, listener);
    }

    /**
     * Queries the join-or-no device list of a package within an area under a home id, narrowed by
     * top category and device id. It uses version 3.0 of the endpoint and is paged by limit and
     * offsetKey.
     */
    public void listJoinOrNoDevices(long gid, long areaId, String groupPackageId, String topCategory, String deviceId, int limit, String offsetKey, ResultListener<GroupDeviceListRespBean> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.cl.device.group.package.join.or.no.list", "3.0");
        apiParams.putPostData("areaId", areaId);
        apiParams.setGid(gid);
        apiParams.putPostData("groupPackageId", groupPackageId);
        apiParams.putPostData("topCategory", topCategory);
        apiParams.putPostData("deviceId", deviceId);
        apiParams.putPostData("limit", limit);
        apiParams.putPostData("offsetKey", offsetKey);
        asyncRequest(apiParams, GroupDeviceListRespBean.class, listener);
    }

    public void listGroupPackageDevices(long gid, String groupPackageId, int limit, String offsetKey, ResultListener<GroupDeviceListRespBean> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.cl.group.package.device.list", "2.0");
        apiParams.setGid(gid);
        apiParams.putPostData("groupPackageId", groupPackageId);
        apiParams.putPostData("limit", limit);
        apiParams.putPostData("offsetKey", offsetKey);
        asyncRequest(apiParams, GroupDeviceListRespBean.class, listener);
    }

    /**
     * devIds must be non-null because toArray is called on it directly. action is forwarded as a
     * plain int. The reply is parsed as a list of FilterGroup through asyncArrayList rather than
     * as a single bean.
     */
    public void filterMeshDevices(long gid, String groupPackageId, List<String> devIds, int action, ResultListener<ArrayList<FilterGroup>> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.cl.device.group.package.mesh.filter.list", "1.0");
        apiParams.putPostData("groupPackageId", groupPackageId);
        apiParams.setGid(gid);
        apiParams.putPostData("devIds", devIds.toArray());
        apiParams.putPostData("action", action);
        asyncArrayList(apiParams, FilterGroup.class, listener);
    }

    /**
     * dps is posted as the given string, so the caller must serialize the data points before
     * calling.
     */
    public void publishGroupPackageDps(long gid, String groupPackageId, String dps, ResultListener<Boolean> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.cl.group.package.dp.publish", "1.0");
        apiParams.setGid(gid);
        apiParams.putPostData("groupPackageId", groupPackageId);
        apiParams.putPostData("dps", dps);
        asyncRequest(apiParams, Boolean.class, listener);
    }

    public void listTopCategories(long gid, long areaId, ResultListener<ArrayList<GroupPackDevTypeBean>> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.cl.product.topcategory.list", "1.0");
        apiParams.setGid(gid);
        apiParams.putPostData("areaId", areaId);
        asyncArrayList(apiParams, GroupPackDevTypeBean.class, listener);
    }

    /**
     * The sort beans are turned into one JSON string with JSONObject.toJSONString, which yields a
     * JSON array for a list, and posted as a single field.
     */
    public void moveGroupSorts(long gid, long areaId, List<GroupSortBean> beans, ResultListener<Boolean> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.cl.group.move.sort.list", "1.0");
        apiParams.setGid(gid);
        apiParams.putPostData("areaId", areaId);
        apiParams.putPostData("groupSortIndexList", JSONObject.toJSONString(beans));
        asyncRequest(apiParams, Boolean.class, listener);
    }

    /**
     * add becomes action 0 and removal becomes action 1. devIds is sent as a JSON array string,
     * not as an Object array as in saveDevicesToGroupPackage. The request needs a logged-in
     * session.
     */
    public void saveGroupDevices(long groupId, boolean add, List<String> devIds, ResultListener<Boolean> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.cl.group.device.save", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("groupId", groupId);
        apiParams.putPostData("action", add ? 0 : 1);
        apiParams.putPostData("devIds", JSONArray.toJSONString(devIds));
        asyncRequest(apiParams, Boolean.class, listener);
    }

    /**
     * source is 1 when name is non-empty and 0 when name is null or empty; for example, "Hall"
     * gives 1 and "" gives 0. devIds must be non-null because toArray is called on it directly.
     */
    public void addGroup(long gId, long areaId, int meshGroupType, String productId, String name, List<String> devIds, ResultListener<GroupRespBean> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.cl.group.add", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("productId", productId);
        apiParams.putPostData("meshGroupType", meshGroupType);
        apiParams.putPostData("areaId", areaId);
        apiParams.setGid(gId);
        apiParams.putPostData("name", name);
        apiParams.putPostData("source", !TextUtils.isEmpty(name) ? 1 : 0);
        apiParams.putPostData("devIds", devIds.toArray());
        asyncRequest(apiParams, GroupRespBean.class, listener);
    }

}
