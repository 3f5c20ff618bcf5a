// This file stands in for the vendor lighting SDK (com.tuya.smart.lighting.sdk.api.ILightingGroupManager).
package com.tuya.smart.lighting.sdk.api;

import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.lighting.sdk.bean.group.LightingFeatureGroupBean;
import com.tuya.smart.lighting.sdk.impl.DefaultGroupChangeObserver;
import com.tuya.smart.sdk.bean.GroupBean;
import java.util.List;

public interface ILightingGroupManager {
    void fireGroupInfoChanged(long groupId);

    void getGroupInfo(long homeId, long groupId, ITuyaResultCallback<GroupBean> callback);

    String getGroupMasterDevId(long groupId);

    String getGroupMasterNodeId(long groupId);

    String getGroupPackageId(long groupId);

    void registerObserver(DefaultGroupChangeObserver observer);

    void setLightingFeatureGroupInfo(String packId, List<LightingFeatureGroupBean> groupBeans);

    void unregisterObserver(DefaultGroupChangeObserver observer);
}
