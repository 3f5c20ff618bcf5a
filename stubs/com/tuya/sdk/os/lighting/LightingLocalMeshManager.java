// This file stands in for the vendor lighting SDK (the local mesh manager of TuyaCommercialLightingArea).
package com.tuya.sdk.os.lighting;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.blemesh.BleMeshNetwork;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.bean.DeviceLocalMeshTotalBean;
import com.tuya.smart.sdk.bean.SharkSmallGroupBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Local mesh relations: which devices a mesh switch controls (kept by the cloud), and the mesh's local
 * groups (kept by the mesh).
 */
public class LightingLocalMeshManager {
    private final Business business = new Business();

    public void getRelationDeviceList(int pageNo, String devId, String localId, int pageSize, String searchName,
                                      ITuyaResultCallback<DeviceLocalMeshTotalBean> callback) {
        ApiParams params = new ApiParams("tuya.m.cl.localmesh.relation.list", "1.0");
        params.putPostData("devId", devId);
        params.putPostData("localId", localId);
        params.putPostData("pageNo", pageNo);
        params.putPostData("pageSize", pageSize);
        params.putPostData("searchName", searchName);
        business.asyncRequest(params, DeviceLocalMeshTotalBean.class, listener(callback));
    }

    public void addRelationDevice(String devId, String subDevId, String meshId, ITuyaResultCallback<Boolean> callback) {
        relation("tuya.m.cl.localmesh.relation.add", devId, subDevId, meshId, null, callback);
    }

    public void relieveRelationDevice(String devId, String subDevId, String meshId, ITuyaResultCallback<Boolean> callback) {
        relation("tuya.m.cl.localmesh.relation.remove", devId, subDevId, meshId, null, callback);
    }

    public void allRelationDevice(String devId, String subDevIds, String meshId, String configParam, ITuyaResultCallback<Boolean> callback) {
        relation("tuya.m.cl.localmesh.relation.all", devId, subDevIds, meshId, configParam, callback);
    }

    public void getSharkSmallGroupList(String meshId, ITuyaResultCallback<List<SharkSmallGroupBean>> callback) {
        List<SharkSmallGroupBean> list = new ArrayList<>();
        synchronized (BleMeshNetwork.class) {
            for (Map.Entry<String, Set<String>> group : BleMeshNetwork.localGroups(meshId).entrySet()) {
                SharkSmallGroupBean bean = new SharkSmallGroupBean();
                bean.localId = group.getKey();
                bean.nodeIds = new ArrayList<>(group.getValue());
                list.add(bean);
            }
        }
        callback.onSuccess(list);
    }

    private void relation(String api, String devId, String subDevId, String meshId, String configParam, ITuyaResultCallback<Boolean> callback) {
        ApiParams params = new ApiParams(api, "1.0");
        params.putPostData("devId", devId);
        params.putPostData("subDevId", subDevId);
        params.putPostData("meshId", meshId);
        params.putPostData("configParam", configParam);
        business.asyncRequest(params, Boolean.class, listener(callback));
    }

    private static <T> Business.ResultListener<T> listener(final ITuyaResultCallback<T> callback) {
        return new Business.ResultListener<T>() {
            @Override
            public void onFailure(BusinessResponse response, T bean, String apiName) {
                callback.onError(response.errorCode, response.errorMsg);
            }

            @Override
            public void onSuccess(BusinessResponse response, T bean, String apiName) {
                callback.onSuccess(bean);
            }
        };
    }
}
