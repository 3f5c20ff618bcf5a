/*
 * A pack-chain step that synchronously notifies GroupPackListenerHub with the pack's id and name,
 * then hands the same data on.
 */
package com.tuya.sdk.lighting_sdk;

import com.tuya.smart.lighting.sdk.impl.DefaultDeviceTransferListener;

import java.util.List;

/** Tells the pack listeners that the pack changed, then passes on. */
public class GroupNameDeal extends GroupTransferTask<Object> {

    public GroupNameDeal(long homeId, long groupId, List<String> devIds, DefaultDeviceTransferListener listener) {
        super(homeId, groupId, devIds, listener);
    }

    @Override
    public int execute(Object data) {
        // With no pack yet, nothing is notified, but the chain still goes on.
        if (groupPackage != null) {
            GroupPackListenerHub.getInstance().onGroupPackInfoChanged(groupPackage.getGroupPackageId(), groupPackage.getName());
        }
        return getTransferListener().startTransfer(data);
    }
}
