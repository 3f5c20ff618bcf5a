/*
 * Assembles chains of deal steps for creating a packed group and for editing one. The head deal
 * and every step carry the tag for their flow. Each chain is built in a fixed order that ends with
 * a cleanup step and then a callback step on the same listener. The caller receives the head and
 * must call start on it to run the flow.
 */
package com.tuya.sdk.lighting_sdk;

import com.tuya.smart.lighting.sdk.impl.DefaultDeviceTransferListener;

import java.util.List;

public class GroupPackDealFactory {

    /**
     * Tag set on the head and on every step of the creation chain.
     */
    public static final String NEW_GROUP_PACK_DEAL_TAG = "GroupPackDealFactory#newGroupPackDeal";
    /**
     * Tag set on the head and on every step of the edit chain.
     */
    public static final String EDIT_GROUP_PACK_DEAL_TAG = "TransferDealFactory#editGroupPackDeal";

    /**
     * Creation flow. The head GroupPackDeal holds the new pack's data. The chain first adds the
     * selected devices as members, with the true flag and an empty name, then runs the device,
     * remove, naming, cleanup and callback steps, all reporting to the same listener.
     */
    public static GroupPackDeal createGroupPackDeal(long groupPackId,
                                                    long groupId,
                                                    String groupName,
                                                    List<String> selectedDeviceIds,
                                                    String iconUrl,
                                                    String theme,
                                                    DefaultDeviceTransferListener listener) {

        // The constructor takes the device ids before the group name, an order that differs from
        // this method's parameters.
        GroupPackDeal groupPackDeal = new GroupPackDeal(groupPackId, groupId, selectedDeviceIds, groupName, iconUrl, theme, listener);
        groupPackDeal.setTag(NEW_GROUP_PACK_DEAL_TAG);

        groupPackDeal
                .addDeal(new GroupMemberDeal(groupPackId, "", selectedDeviceIds, true, listener).setTag(NEW_GROUP_PACK_DEAL_TAG))
                .addDeal(new GroupDeviceDeal(groupPackId, groupId, selectedDeviceIds, listener).setTag(NEW_GROUP_PACK_DEAL_TAG))
                .addDeal(new GroupRemoveDeal(groupPackId, groupId, selectedDeviceIds, listener).setTag(NEW_GROUP_PACK_DEAL_TAG))

                .addDeal(new GroupNameDeal(groupPackId, groupId, selectedDeviceIds, listener).setTag(NEW_GROUP_PACK_DEAL_TAG))

                .addDeal(new GroupCleanupDeal().setTag(NEW_GROUP_PACK_DEAL_TAG))
                .addDeal(new GroupCallbackDeal(listener).setTag(NEW_GROUP_PACK_DEAL_TAG));

        return groupPackDeal;
    }

    /**
     * Edit flow starting from a TransferDeal. Two member steps handle the lists: selectedDeviceIds
     * go in with true and deleteDeviceIds with false. Device, transfer, remove, remove-task,
     * naming, cleanup and callback steps follow. Those later steps get -1L as group id and a null
     * device list, and the transfer step also gets -1.
     */
    public static TransferDeal editGroupPackDeal(long groupPackId,
                                                 String groupName,
                                                 List<String> selectedDeviceIds,
                                                 List<String> deleteDeviceIds,
                                                 DefaultDeviceTransferListener listener) {
        TransferDeal transferDeal = new TransferDeal(groupPackId, groupName, listener);
        transferDeal.setTag(EDIT_GROUP_PACK_DEAL_TAG);
        transferDeal
                .addDeal(new GroupMemberDeal(groupPackId,
                        groupName,
                        selectedDeviceIds,
                        true,
                        listener)
                        .setTag(EDIT_GROUP_PACK_DEAL_TAG))

                .addDeal(new GroupMemberDeal(groupPackId,
                        groupName,
                        deleteDeviceIds,
                        false,
                        listener)
                        .setTag(EDIT_GROUP_PACK_DEAL_TAG))

                .addDeal(new GroupDeviceDeal(groupPackId, -1L, null, listener).setTag(EDIT_GROUP_PACK_DEAL_TAG))
                .addDeal(new GroupTransferDeal(groupPackId, -1L, null, -1, listener).setTag(EDIT_GROUP_PACK_DEAL_TAG))

                .addDeal(new GroupRemoveDeal(groupPackId, -1L, null, listener).setTag(EDIT_GROUP_PACK_DEAL_TAG))
                .addDeal(new GroupRemoveTask(groupPackId, -1L, null, listener).setTag(EDIT_GROUP_PACK_DEAL_TAG))

                .addDeal(new GroupNameDeal(groupPackId, -1L, null, listener).setTag(EDIT_GROUP_PACK_DEAL_TAG))

                .addDeal(new GroupCleanupDeal().setTag(EDIT_GROUP_PACK_DEAL_TAG))
                .addDeal(new GroupCallbackDeal(listener).setTag(EDIT_GROUP_PACK_DEAL_TAG));
        return transferDeal;
    }

}
