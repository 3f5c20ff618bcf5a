/*
 * Each method builds an ApiParams at version 1.0 and sends one asynchronous Business request. The
 * result or the failure goes to the caller's ResultListener, and nothing is cached or changed
 * here. Every request except getDpTransferData is tied to a project through the gid that params
 * sets.
 */
package com.tuya.sdk.lighting_sdk;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.lighting.sdk.area.bean.AreaListInProjectResponse;
import com.tuya.smart.lighting.sdk.bean.AreaBean;
import com.tuya.smart.lighting.sdk.bean.DpTransferBean;
import com.tuya.smart.lighting.sdk.bean.LimitInfoBean;

import java.util.ArrayList;

/** Cloud requests about a project (home): its detail, collected areas, area levels, limits and the dp-transfer table. */
public class HomeInfoLoader extends Business {

    /**
     * Shared builder that sets the API name, version 1.0 and the project id as gid.
     */
    private static ApiParams params(String api, long projectId) {
        ApiParams apiParams = new ApiParams(api, "1.0");
        apiParams.setGid(projectId);
        return apiParams;
    }

    public void getAreaList(long projectId, ResultListener<ArrayList<AreaBean>> listener) {
        // asyncArrayList parses the reply as a list of AreaBean.
        asyncArrayList(params("tuya.m.cl.area.collection.list", projectId), AreaBean.class, listener);
    }

    public void getAreaListInProject(long projectId, boolean enabled, boolean localFirst, ResultListener<AreaListInProjectResponse> listener) {
        ApiParams apiParams = params("tuya.m.cl.area.level.list", projectId);
        // enabled is the only post field sent with this request.
        apiParams.putPostData("enabled", enabled);
        asyncRequest(apiParams, AreaListInProjectResponse.class, listener);
    }

    public void getLimitInfo(long projectId, ResultListener<LimitInfoBean> listener) {
        asyncRequest(params("tuya.m.cl.project.limit", projectId), LimitInfoBean.class, listener);
    }

    public void getDpTransferData(ResultListener<DpTransferBean> listener) {
        // No gid is set, so the dp-transfer table is fetched without naming a project.
        asyncRequest(new ApiParams("tuya.m.cl.dp.transfer.get", "1.0"), DpTransferBean.class, listener);
    }

    public void loadHomeInfo(long projectId, ResultListener<HomeBean> listener) {
        asyncRequest(params("tuya.m.cl.project.detail", projectId), HomeBean.class, listener);
    }
}
