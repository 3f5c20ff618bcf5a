// This file stands in for the vendor device activator kit (com.tuya.smart.activator.relation.api.TyActivatorRelationKit).
package com.tuya.smart.activator.relation.api;

import com.tuya.sdk.home.cache.TuyaHomeCache;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

/** The project (relation) that new devices are paired into. */
public class TyActivatorRelationKit {
    private static final Relation RELATION = new Relation();

    public static Relation getRelation() {
        return RELATION;
    }

    public static class Relation {
        private long currentHomeId;
        private final List<String> freePWDDeviceIds = new ArrayList<>();
        private final List<String> gatewayRouterDeviceIds = new ArrayList<>();

        public long getCurrentHomeId() {
            return currentHomeId;
        }

        public void setCurrentHomeId(long homeId) {
            currentHomeId = homeId;
        }

        /** The devices of the project, as the home cache holds them. */
        public List<DeviceBean> getDeviceList() {
            HomeBean home = TuyaHomeCache.getInstance().getHome(currentHomeId);
            return home == null || home.getDeviceList() == null ? new ArrayList<>() : home.getDeviceList();
        }

        /** Devices of the project that let others join without the Wi-Fi password. */
        public List<String> getFreePWDDeviceIds() {
            return freePWDDeviceIds;
        }

        /** Gateways of the project that act as routers for new devices. */
        public List<String> getGatewayRouterDeviceIds() {
            return gatewayRouterDeviceIds;
        }

        /** Binds the waiting devices of these ids to the project in the cloud. */
        public void bindDeviceToRelation(List<String> devIds, final IResultCallback callback) {
            ApiParams params = new ApiParams("tuya.m.cl.activator.bind", "1.0");
            params.setGid(currentHomeId);
            params.putPostData("devIds", devIds.toArray());
            new Business().asyncArrayList(params, String.class, new Business.ResultListener<ArrayList<String>>() {
                @Override
                public void onFailure(BusinessResponse response, ArrayList<String> bound, String apiName) {
                    callback.onError(response.getErrorCode(), response.getErrorMsg());
                }

                @Override
                public void onSuccess(BusinessResponse response, ArrayList<String> bound, String apiName) {
                    callback.onSuccess();
                }
            });
        }
    }
}
