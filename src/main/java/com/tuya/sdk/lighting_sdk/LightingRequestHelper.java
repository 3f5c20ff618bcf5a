/*
 * Each method builds one ApiParams and sends one asynchronous Business request. Results reach the
 * caller either through a plain ResultListener or, for the two position calls, through an
 * ITuyaResultCallback adapted by toListener. queryProductBeans is built on querySchema: it turns a
 * set of product ids into a list and turns the listener's reply into callback calls.
 */
package com.tuya.sdk.lighting_sdk;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.interior.device.bean.DeviceGisBean;
import com.tuya.smart.interior.device.bean.ProjectDeviceMacBean;
import com.tuya.smart.lighting.sdk.bean.LightingFeatureDeviceBean;
import com.tuya.smart.sdk.bean.ProductBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/** Cloud requests of the lighting device managers. */
public class LightingRequestHelper extends Business {

    /**
     * Saves a device's position under project gid. longitude and latitude are sent as the strings
     * given, with no parsing or range check here.
     */
    public void saveDevicePositionInfo(long gid, String devId, String longitude, String latitude, String modeCode, ITuyaResultCallback<Boolean> callback) {
        ApiParams apiParams = new ApiParams("tuya.m.cl.device.position.save", "1.0");
        apiParams.setGid(gid);
        apiParams.putPostData("devId", devId);
        apiParams.putPostData("longitude", longitude);
        apiParams.putPostData("latitude", latitude);
        apiParams.putPostData("modeCode", modeCode);
        // The reply is parsed as a Boolean and passed to callback.onSuccess as it is.
        asyncRequest(apiParams, Boolean.class, toListener(callback));
    }

    public void queryDevicePosition(long gid, String devId, ITuyaResultCallback<DeviceGisBean> callback) {
        ApiParams apiParams = new ApiParams("tuya.m.cl.device.position.get", "1.0");
        apiParams.setGid(gid);
        apiParams.putPostData("devId", devId);
        // The reply is parsed into a DeviceGisBean; failures reach the callback as code and
        // message.
        asyncRequest(apiParams, DeviceGisBean.class, toListener(callback));
    }

    public void querySchema(List<String> productIds, ResultListener<ArrayList<ProductBean>> listener) {
        // The only request here at version 5.4, and it is sent without a gid.
        ApiParams apiParams = new ApiParams("tuya.m.device.ref.info.list", "5.4");
        apiParams.putPostData("productIds", productIds);
        asyncArrayList(apiParams, ProductBean.class, listener);
    }

    /**
     * Sends incrementKey unchanged with the project gid and parses the reply as a list of
     * LightingFeatureDeviceBean.
     */
    public void queryIncrementDevices(long gid, String incrementKey, ResultListener<ArrayList<LightingFeatureDeviceBean>> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.cl.device.feature.list", "1.0");
        apiParams.setGid(gid);
        apiParams.putPostData("incrementKey", incrementKey);
        asyncArrayList(apiParams, LightingFeatureDeviceBean.class, listener);
    }

    public void queryProductBeans(long homeId, HashSet<String> productIds, final ITuyaResultCallback<List<ProductBean>> callback) {
        // The HashSet is copied into a list because querySchema takes a List. Each product id is
        // sent once, in the set's iteration order, which HashSet does not fix.
        querySchema(new ArrayList<>(productIds), new ResultListener<ArrayList<ProductBean>>() {
            @Override
            public void onFailure(BusinessResponse response, ArrayList<ProductBean> products, String apiName) {
                // Only the code and message reach the caller; the response object is not passed
                // on.
                callback.onError(response.getErrorCode(), response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, ArrayList<ProductBean> products, String apiName) {
                callback.onSuccess(products);
            }
        });
    }

    /**
     * macJsonArray is sent as one string under "macs"; this method neither builds nor checks it.
     */
    public void queryDeviceListByMac(long homeId, String macJsonArray, ResultListener<ProjectDeviceMacBean> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.cl.device.mac.list", "1.0");
        apiParams.setGid(homeId);
        apiParams.putPostData("macs", macJsonArray);
        asyncRequest(apiParams, ProjectDeviceMacBean.class, listener);
    }

    /**
     * Adapts an ITuyaResultCallback to a ResultListener. Success forwards the parsed bean, and
     * failure forwards the response's code and message. The response and the API name are dropped.
     */
    private static <T> ResultListener<T> toListener(final ITuyaResultCallback<T> callback) {
        return new ResultListener<T>() {
            @Override
            public void onFailure(BusinessResponse response, T bean, String apiName) {
                callback.onError(response.getErrorCode(), response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, T bean, String apiName) {
                callback.onSuccess(bean);
            }
        };
    }
}
