/*
 * Component service that gives access to the lighting group and group-pack APIs. The two manager
 * getters and the area-module getter return what each implementation's getInstance() supplies.
 * Group packs and their data-point managers are built fresh on every call from a home id plus a
 * pack id or pack bean. Init and dependencies do nothing.
 */
package com.tuya.smart.lighting.sdk.group.pack;

import android.app.Application;

import com.tuya.sdk.core.AbstractComponentService;
import com.tuya.sdk.lighting_sdk.AreaModuleImpl;
import com.tuya.sdk.lighting_sdk.GroupPackDpsManagerImpl;
import com.tuya.sdk.lighting_sdk.GroupPackImpl;
import com.tuya.sdk.lighting_sdk.GroupPackManagerImpl;
import com.tuya.sdk.lighting_sdk.LightingGroupManager;
import com.tuya.smart.components.annotation.TuyaComponentsService;
import com.tuya.smart.interior.api.ITuyaLightingGroupPackPlugin;
import com.tuya.smart.lighting.sdk.api.ILightingGroupManager;
import com.tuya.smart.lighting.sdk.api.ILightingGroupPack;
import com.tuya.smart.lighting.sdk.api.ILightingGroupPackDpsManager;
import com.tuya.smart.lighting.sdk.api.ILightingGroupPackManager;
import com.tuya.smart.lighting.sdk.bean.GroupPackBean;
import com.tuya.smart.sdk.api.area.ITuyaAreaModule;

@TuyaComponentsService(ITuyaLightingGroupPackPlugin.class)
public class TuyaLightingGroupPackPlugin extends AbstractComponentService implements ITuyaLightingGroupPackPlugin {
    @Override
    public void init(Application application) {

    }

    @Override
    public void dependencies() {

    }

    @Override
    public ILightingGroupManager getGroupManager() {
        return LightingGroupManager.getInstance();
    }

    @Override
    public ILightingGroupPackManager getGroupPackManager() {
        return GroupPackManagerImpl.getInstance();
    }

    @Override
    public ITuyaAreaModule newAreaModuleInstance() {
        // Despite the "new" prefix, this returns AreaModuleImpl.getInstance() instead of
        // constructing an object.
        return AreaModuleImpl.getInstance();
    }

    @Override
    public ILightingGroupPack newGroupPackInstance(long homeId, String packId) {
        // Each call creates a separate GroupPackImpl bound to the given home and pack id.
        return new GroupPackImpl(homeId,packId);
    }

    @Override
    public ILightingGroupPackDpsManager newGroupPackDpsManager(long homeId, GroupPackBean bean) {
        // The bean is passed to the new manager as it is.
        return new GroupPackDpsManagerImpl(homeId,bean);
    }
}
