// This file stands in for the vendor lighting SDK (com.tuya.smart.interior.api.ITuyaLightingGroupPackPlugin).
package com.tuya.smart.interior.api;

import com.tuya.smart.lighting.sdk.api.ILightingGroupManager;
import com.tuya.smart.lighting.sdk.api.ILightingGroupPack;
import com.tuya.smart.lighting.sdk.api.ILightingGroupPackDpsManager;
import com.tuya.smart.lighting.sdk.api.ILightingGroupPackManager;
import com.tuya.smart.lighting.sdk.bean.GroupPackBean;
import com.tuya.smart.sdk.api.area.ITuyaAreaModule;

public interface ITuyaLightingGroupPackPlugin {
    ILightingGroupManager getGroupManager();

    ILightingGroupPackManager getGroupPackManager();

    ITuyaAreaModule newAreaModuleInstance();

    ILightingGroupPack newGroupPackInstance(long homeId, String packId);

    ILightingGroupPackDpsManager newGroupPackDpsManager(long homeId, GroupPackBean bean);
}
