// This file stands in for the vendor lighting SDK (com.tuya.smart.lighting.sdk.api.ILightingGroupPackListener).
package com.tuya.smart.lighting.sdk.api;

import com.tuya.smart.lighting.sdk.bean.GroupPackBean;

public interface ILightingGroupPackListener {
    void onGroupPackAdded(GroupPackBean groupPack);

    void onGroupPackDeleted(String groupPackId);

    void onGroupPackInfoChanged(String groupPackId, String name);
}
