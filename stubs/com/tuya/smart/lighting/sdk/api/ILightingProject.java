// This file stands in for the vendor lighting SDK (com.tuya.smart.lighting.sdk.api.ILightingProject).
package com.tuya.smart.lighting.sdk.api;

import com.tuya.smart.home.sdk.bean.SimpleAreaBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.lighting.sdk.area.bean.AreaListInProjectResponse;
import com.tuya.smart.lighting.sdk.bean.AreaBean;
import com.tuya.smart.lighting.sdk.bean.AreaConfig;
import com.tuya.smart.lighting.sdk.bean.LimitInfoBean;
import com.tuya.smart.lighting.sdk.bean.ValidationConfig;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.HashMap;
import java.util.List;

public interface ILightingProject {
    void delete(String knxID, IResultCallback callback);

    void deleteProjectWithPassword(String password, IResultCallback callback);

    void findValidationConfigByTag(String tag, ITuyaResultCallback<ValidationConfig> callback);

    List<AreaBean> getAreaBeanList();

    void getAreaConfig(ITuyaResultCallback<List<AreaConfig>> callback);

    void getAreaLevels(boolean queryRooms, boolean auditAreaInfo, ITuyaResultCallback<AreaListInProjectResponse> callback);

    void getAreaList(ITuyaResultCallback<List<AreaBean>> callback);

    AreaListInProjectResponse getAreaListInProjectResponse();

    void getCollectionAreaList(boolean getFromCache, ITuyaResultCallback<List<AreaBean>> callback);

    void getLimitInfo(ITuyaResultCallback<LimitInfoBean> callback);

    void getProjectDetail(ITuyaHomeResultCallback callback);

    void getProjectInfo(ITuyaHomeResultCallback callback);

    List<SimpleAreaBean> getProjectTotalAreaCache();

    void getValidationConfig(ITuyaResultCallback<HashMap<String, ValidationConfig>> callback);

    void updateProjectInfo(String equipmentId, String updateName, String iconUrl, String updateDesc, IResultCallback callback);

    void updateProjectInfo(String equipmentId, String updateName, String iconUrl, String wifiCountry, String updateDesc, IResultCallback callback);
}
