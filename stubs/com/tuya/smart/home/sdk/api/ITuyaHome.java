// This file stands in for the vendor lighting SDK (com.tuya.smart.home.sdk.api.ITuyaHome).
package com.tuya.smart.home.sdk.api;

import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.List;

public interface ITuyaHome {
    void dismissHome(IResultCallback callback);

    void dismissHome(String key, IResultCallback callback);

    void getHomeDetail(ITuyaHomeResultCallback callback);

    HomeBean getHomeBean();

    void updateHome(String equipmentId, String description, String name, String iconUrl, IResultCallback callback);

    void updateHome(String equipmentId, String name, String iconUrl, String wifiCountry, String description, IResultCallback callback);

    void unSubscribeTopics(List<String> devIds);
}
