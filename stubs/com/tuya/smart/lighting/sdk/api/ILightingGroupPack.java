// This file stands in for the vendor lighting SDK (com.tuya.smart.lighting.sdk.api.ILightingGroupPack).
package com.tuya.smart.lighting.sdk.api;

import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.interior.device.bean.GroupRespBean;
import com.tuya.smart.lighting.sdk.bean.ComplexDeviceBean;
import com.tuya.smart.lighting.sdk.bean.DeviceTaskResultBean;
import com.tuya.smart.lighting.sdk.bean.GroupDeviceListRespBean;
import com.tuya.smart.lighting.sdk.bean.GroupPackBean;
import com.tuya.smart.lighting.sdk.bean.group.GroupPackDevTypeBean;
import com.tuya.smart.lighting.sdk.bean.group.GroupSortBean;
import com.tuya.smart.lighting.sdk.impl.DefaultDeviceTransferListener;
import com.tuya.smart.sdk.api.IResultCallback;
import java.util.ArrayList;
import java.util.List;

public interface ILightingGroupPack {
    void dismiss(IResultCallback callback);

    void renamePackedGroup(String name, IResultCallback callback);

    void editPackedGroup(List<ComplexDeviceBean> addToGroup, List<ComplexDeviceBean> removeFromGroup, DefaultDeviceTransferListener listener);

    void updateDevicesByIds(List<String> addDeviceIds, List<String> removeDeviceIds, ITuyaResultCallback<DeviceTaskResultBean> callback);

    void getPackedGroupInfo(ITuyaResultCallback<GroupPackBean> callback);

    void getAvailableDevices2JoinGroupPack(long homeId, String theme, int limit, String pageToken, ITuyaResultCallback<GroupDeviceListRespBean> callback);

    void getDevicesInGroupPack(int limit, String pageToken, ITuyaResultCallback<GroupDeviceListRespBean> callback);

    void getAvailableDevices2JoinGroupPack(long homeId, String theme, String uuid, int limit, String pageToken, ITuyaResultCallback<GroupDeviceListRespBean> callback);

    void getChildrenGroupBeans(ITuyaResultCallback<List<GroupRespBean>> callback);

    void getDeviceType(long homeId, ITuyaResultCallback<ArrayList<GroupPackDevTypeBean>> callback);

    void groupSort(long gid, List<GroupSortBean> groupSortBeans, ITuyaResultCallback<Boolean> callback);
}
