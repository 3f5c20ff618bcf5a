// This file stands in for the vendor lighting SDK (com.tuya.smart.home.sdk.TuyaHome).
package com.tuya.smart.home.sdk;

import com.tuya.sdk.home.cache.TuyaHomeCache;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.network.util.ParseHelper;
import com.tuya.smart.home.sdk.api.ITuyaHome;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.interior.device.DeviceCoreCache;
import com.tuya.smart.interior.device.bean.DeviceRespBean;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

/** One home (project): its detail, update and dismissal through the cloud, cached in TuyaHomeCache. */
class TuyaHome implements ITuyaHome {
    private final long homeId;
    private final Business business = new Business();

    TuyaHome(long homeId) {
        this.homeId = homeId;
    }

    private ApiParams params(String api) {
        ApiParams params = new ApiParams(api, "1.0");
        params.setGid(homeId);
        return params;
    }

    @Override
    public void getHomeDetail(final ITuyaHomeResultCallback callback) {
        business.asyncRequest(params("tuya.m.cl.project.detail"), HomeBean.class, new Business.ResultListener<HomeBean>() {
            @Override
            public void onFailure(BusinessResponse response, HomeBean home, String apiName) {
                callback.onError(response.getErrorCode(), response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, HomeBean home, String apiName) {
                List<DeviceRespBean> records = ParseHelper.parse2ArrayList(response, DeviceRespBean.class, "deviceList");
                // the home's devices come with their products (data-point schemas)
                DeviceCoreCache.getInstance().getSchema(records, new ITuyaDataCallback<List<DeviceBean>>() {
                    @Override
                    public void onSuccess(List<DeviceBean> devices) {
                        home.setDeviceList(devices);
                        TuyaHomeCache.getInstance().putHome(home);
                        callback.onSuccess(home);
                    }

                    @Override
                    public void onError(String code, String message) {
                        callback.onError(code, message);
                    }
                });
            }
        });
    }

    @Override
    public HomeBean getHomeBean() {
        return TuyaHomeCache.getInstance().getHome(homeId);
    }

    @Override
    public void updateHome(String equipmentId, String description, String name, String iconUrl, IResultCallback callback) {
        updateHome(equipmentId, name, iconUrl, null, description, callback);
    }

    @Override
    public void updateHome(String equipmentId, String name, String iconUrl, String wifiCountry, String description, final IResultCallback callback) {
        ApiParams params = params("tuya.m.cl.project.update");
        params.putPostData("equipmentId", equipmentId);
        params.putPostData("name", name);
        params.putPostData("iconUrl", iconUrl);
        params.putPostData("geoName", wifiCountry);
        params.putPostData("description", description);
        request(params, () -> {
            HomeBean home = getHomeBean();
            if (home != null && name != null) {
                home.setName(name);
            }
        }, callback);
    }

    @Override
    public void dismissHome(IResultCallback callback) {
        dismissHome(null, callback);
    }

    @Override
    public void dismissHome(String key, IResultCallback callback) {
        ApiParams params = params("tuya.m.cl.project.delete");
        params.putPostData("key", key);
        request(params, () -> TuyaHomeCache.getInstance().removeHome(homeId), callback);
    }

    @Override
    public void unSubscribeTopics(List<String> devIds) {
        for (String devId : devIds) {
            DeviceCoreCache.getInstance().unRegisterDevListener(devId);
        }
    }

    private void request(ApiParams params, final Runnable onSuccess, final IResultCallback callback) {
        business.asyncRequest(params, Boolean.class, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse response, Boolean bean, String apiName) {
                if (callback != null) {
                    callback.onError(response.getErrorCode(), response.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse response, Boolean bean, String apiName) {
                onSuccess.run();
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }
}
