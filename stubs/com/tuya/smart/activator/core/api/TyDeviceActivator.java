// This file stands in for the vendor device activator kit (com.tuya.smart.activator.core.api.TyDeviceActivator).
package com.tuya.smart.activator.core.api;

import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.activator.core.api.bean.SearchDeviceInfoBean;
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveLogBean;
import com.tuya.smart.activator.core.api.builder.TyDeviceActiveBuilder;
import com.tuya.smart.activator.core.api.callback.IDataResponse;
import com.tuya.smart.activator.core.api.callback.IDeviceActiveLogCallback;
import com.tuya.smart.activator.relation.api.TyActivatorRelationKit;
import com.tuya.smart.activator.relation.api.callback.IDataCallBack;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.interior.device.DeviceCoreCache;
import com.tuya.smart.lighting.sdk.api.ILightingDevicePlugin;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Pairing of new devices. Stand-in: the radio side (Wi-Fi broadcast, Bluetooth, local network search) is not
 * had; a pairing session asks the cloud to bind the devices waiting for the current project (all of them, or
 * the one of the session uuid), loads them and reports each as found, bound and active.
 */
public class TyDeviceActivator {
    /** A pairing token of the current project, from the cloud. */
    public static void getDeviceActiveToken(final IDataCallBack<String> callback) {
        ApiParams params = new ApiParams("tuya.m.device.token.create", "1.0");
        params.setGid(TyActivatorRelationKit.getRelation().getCurrentHomeId());
        new Business().asyncRequest(params, String.class, new Business.ResultListener<String>() {
            @Override
            public void onFailure(BusinessResponse response, String token, String apiName) {
                callback.onError(response.getErrorCode(), response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, String token, String apiName) {
                callback.onSuccess(token);
            }
        });
    }

    public static ITyActiveManager newTyActiveManager() {
        return new ActiveManager();
    }

    /** Search of the local network for gateways: no network peers in the stand-in, so nothing is found. */
    public static ITyLocalNetworkSearchManager newTyLocalNetworkSearchManager() {
        return new ITyLocalNetworkSearchManager() {
            @Override
            public void startSearch(IDataResponse<SearchDeviceInfoBean> response) {
            }

            @Override
            public void stopSearch() {
            }
        };
    }

    /** Search through the lightning servers: none in the stand-in, so nothing is found. */
    public static ITyLightningSearchManager newTyLightningSearchManager() {
        return new ITyLightningSearchManager() {
            @Override
            public void startSearch(List<String> serverIds, long timeout, long interval, IDataResponse<SearchDeviceInfoBean> response) {
            }

            @Override
            public void stopSearch() {
            }
        };
    }

    /** Whether the device of this uuid has paired: its bean once it is in the device cache. */
    public static void queryDeviceActive(String uuid, String token, IDeviceActiveLogCallback callback) {
        for (DeviceBean device : TyActivatorRelationKit.getRelation().getDeviceList()) {
            if (uuid.equals(device.getUuid())) {
                callback.onSuccess(null, device);
                return;
            }
        }
        callback.onSuccess(new TyDeviceActiveLogBean(), null);
    }

    /** Returns the devices to the waiting state in the cloud, so they can be paired again. */
    public static void resetDevice(List<String> tokens, List<String> devIds) {
        ApiParams params = new ApiParams("tuya.m.device.reset", "1.0");
        params.putPostData("devIds", devIds.toArray());
        new Business().asyncRequest(params, Boolean.class, null);
    }

    public static void removeSubDevice(String devId) {
        List<String> ids = new ArrayList<>();
        ids.add(devId);
        resetDevice(new ArrayList<>(), ids);
    }

    static class ActiveManager implements ITyActiveManager {
        private volatile boolean stopped;

        @Override
        public void startActive(final TyDeviceActiveBuilder builder) {
            stopped = false;
            ApiParams params = new ApiParams("tuya.m.cl.activator.bind", "1.0");
            params.setGid(TyActivatorRelationKit.getRelation().getCurrentHomeId());
            if (builder.uuid != null) {
                params.putPostData("uuid", builder.uuid);
            }
            new Business().asyncArrayList(params, String.class, new Business.ResultListener<ArrayList<String>>() {
                @Override
                public void onFailure(BusinessResponse response, ArrayList<String> bound, String apiName) {
                }

                @Override
                public void onSuccess(BusinessResponse response, ArrayList<String> bound, String apiName) {
                    if (bound.isEmpty() || stopped || builder.listener == null) {
                        return;
                    }
                    PluginManager.service(ILightingDevicePlugin.class).getDeviceDataCacheManager()
                            .getDeviceListByDevIds(bound, new ITuyaDataCallback<List<DeviceBean>>() {
                                @Override
                                public void onSuccess(List<DeviceBean> devices) {
                                    for (DeviceBean device : devices) {
                                        if (stopped) {
                                            return;
                                        }
                                        DeviceCoreCache.getInstance().addDevice(device);
                                        builder.listener.onFind(device.getDevId());
                                        builder.listener.onBind(device.getDevId());
                                        builder.listener.onActiveSuccess(device);
                                    }
                                }

                                @Override
                                public void onError(String errorCode, String errorMessage) {
                                }
                            });
                }
            });
        }

        @Override
        public void stopActive() {
            stopped = true;
        }
    }
}
