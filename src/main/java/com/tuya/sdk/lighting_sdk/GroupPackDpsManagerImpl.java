/*
 * Binds a GroupPackModel to one home and one pack id, taken from the bean at construction; each
 * call is handed to that model.
 */
package com.tuya.sdk.lighting_sdk;

import com.tuya.smart.lighting.sdk.api.ILightingGroupPackDpsManager;
import com.tuya.smart.lighting.sdk.bean.GroupPackBean;
import com.tuya.smart.sdk.api.IResultCallback;

/** Sends data points to all devices of a pack. */
public class GroupPackDpsManagerImpl implements ILightingGroupPackDpsManager {
    private final GroupPackModel model;

    public GroupPackDpsManagerImpl(long homeId, GroupPackBean bean) {
        // bean must be non-null; only its pack id is kept.
        this.model = new GroupPackModel(homeId, bean.getGroupPackageId());
    }

    @Override
    public void publishDps(String dps, IResultCallback callback) {
        model.renameGroupPack(dps, callback);
    }
}
