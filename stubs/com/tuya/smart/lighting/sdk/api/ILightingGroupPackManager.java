// This file stands in for the vendor lighting SDK (com.tuya.smart.lighting.sdk.api.ILightingGroupPackManager).
package com.tuya.smart.lighting.sdk.api;

import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.lighting.sdk.bean.ComplexDeviceBean;
import com.tuya.smart.lighting.sdk.bean.GroupPackListBean;
import com.tuya.smart.lighting.sdk.impl.DefaultDeviceTransferListener;
import java.util.List;

public interface ILightingGroupPackManager {
    void createPackedGroup(long homeId, long groupId, String groupName, List<ComplexDeviceBean> members, String iconUrl, String theme, DefaultDeviceTransferListener listener);

    void getPackedGroupList(long areaId, int pageNum, String keyword, ITuyaResultCallback<GroupPackListBean> resultCallback);

    ILightingGroupPackListener getGroupPackListener();

    void registerGroupPackListener(ILightingGroupPackListener listener);

    void unRegisterGroupPackListener(ILightingGroupPackListener listener);

    void clearGroupPackListener();
}
