/*
 * Implements the operations on one packed group by forwarding them to a GroupPackModel bound to
 * the group id. Most methods pass their callback straight through. Editing instead builds a deal
 * chain through GroupPackDealFactory and reports to a listener, while updating by device ids runs
 * the save response through SaveDeviceResultDeal before answering. The groupName field is set only
 * by the first constructor and is not changed by renaming.
 */
package com.tuya.sdk.lighting_sdk;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.interior.device.bean.GroupRespBean;
import com.tuya.smart.lighting.sdk.api.ILightingGroupPack;
import com.tuya.smart.lighting.sdk.bean.ComplexDeviceBean;
import com.tuya.smart.lighting.sdk.bean.DeviceTaskResultBean;
import com.tuya.smart.lighting.sdk.bean.GroupDeviceListRespBean;
import com.tuya.smart.lighting.sdk.bean.GroupPackBean;
import com.tuya.smart.lighting.sdk.bean.group.GroupPackDevTypeBean;
import com.tuya.smart.lighting.sdk.bean.group.GroupSortBean;
import com.tuya.smart.lighting.sdk.impl.DefaultDeviceTransferListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.SaveDeviceToGroupResp;

import java.util.ArrayList;
import java.util.List;

public class GroupPackImpl implements ILightingGroupPack {
    /**
     * Id of the pack this object acts on, also passed explicitly to the model calls that take it.
     */
    public final long groupId;
    public String groupName;

    public final GroupPackModel service;

    /**
     * Builds its own model from the same id and name, so the object and its model always refer to
     * the same group.
     */
    public GroupPackImpl(long groupId, String groupName) {
        this.groupName = groupName;
        this.groupId = groupId;
        this.service = new GroupPackModel(groupId, groupName);
    }

    /**
     * Takes the model as given and leaves groupName null. The builder's model should therefore
     * have been made for the same group id.
     */
    public GroupPackImpl(Builder builder) {
        groupId = builder.getGroupId();
        service = builder.getService();
    }

    @Override
    public void dismiss(IResultCallback callback) {
        service.deleteGroupPack(callback);
    }

    @Override
    public void renamePackedGroup(String name, IResultCallback callback) {
        service.updateGroupPackInfo(name, callback);
    }

    @Override
    public void editPackedGroup(List<ComplexDeviceBean> addToGroup,
                                List<ComplexDeviceBean> removeFromGroup,
                                DefaultDeviceTransferListener listener) {
        // Reduces both bean lists to device ids, builds the edit chain and starts it with the
        // current group name. Progress and results reach the listener, not a return value.
        List<String> addDeviceIds = DeviceIdUtil.extractDeviceIds(addToGroup);
        List<String> removeDeviceIds = DeviceIdUtil.extractDeviceIds(removeFromGroup);
        GroupPackDealFactory.editGroupPackDeal(groupId, groupName, addDeviceIds, removeDeviceIds, listener)
                .start(groupName);
    }

    @Override
    public void updateDevicesByIds(List<String> addDeviceIds, List<String> removeDeviceIds, ITuyaResultCallback<DeviceTaskResultBean> callback) {
        // On failure this forwards the response's error code and message. On success it runs
        // SaveDeviceResultDeal over the save response and relays whatever outcome that deal
        // reports.
        service.saveDevicesToGroup(addDeviceIds,
                removeDeviceIds,
                new Business.ResultListener<SaveDeviceToGroupResp>() {
                    @Override
                    public void onFailure(BusinessResponse businessResponse,
                                          SaveDeviceToGroupResp saveDeviceToGroupResp,
                                          String s) {
                        callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                    }

                    @Override
                    public void onSuccess(BusinessResponse bizResponse,
                                          SaveDeviceToGroupResp saveDeviceToGroupResp,
                                          String apiName) {
                        new SaveDeviceResultDeal(saveDeviceToGroupResp)
                                .execute(new ITuyaResultCallback<DeviceTaskResultBean>() {
                                    @Override
                                    public void onSuccess(DeviceTaskResultBean result) {
                                        callback.onSuccess(result);
                                    }

                                    @Override
                                    public void onError(String errorCode, String errorMessage) {
                                        callback.onError(errorCode, errorMessage);
                                    }
                                });
                    }
                });
    }

    @Override
    public void getPackedGroupInfo(ITuyaResultCallback<GroupPackBean> callback) {
        service.fetchGroupPack(callback);
    }

    @Override
    public void getAvailableDevices2JoinGroupPack(long homeId,
                                                  String theme,
                                                  int limit,
                                                  String pageToken,
                                                  ITuyaResultCallback<GroupDeviceListRespBean> callback) {
        // Passes null for the uuid, unlike the overload below, which takes one.
        service.getGroupDevicesByPage(groupId, homeId, theme, null, limit, pageToken, callback);
    }

    @Override
    public void getDevicesInGroupPack(int limit,
                                      String pageToken,
                                      ITuyaResultCallback<GroupDeviceListRespBean> callback) {
        // Pages using limit and the token returned with the previous page; the model already holds
        // the group id.
        service.getGroupDevices(limit, pageToken, callback);
    }

    @Override
    public void getAvailableDevices2JoinGroupPack(long homeId,
                                                  String theme,
                                                  String uuid,
                                                  int limit,
                                                  String pageToken,
                                                  ITuyaResultCallback<GroupDeviceListRespBean> callback) {
        // Same paged query as the overload above, plus a uuid filter; the group id always comes
        // from this pack.
        service.getGroupDevicesByPage(groupId, homeId, theme, uuid, limit, pageToken, callback);
    }

    @Override
    public void getChildrenGroupBeans(ITuyaResultCallback<List<GroupRespBean>> callback) {
        service.getJoinedGroups(callback);
    }

    @Override
    public void getDeviceType(long homeId, ITuyaResultCallback<ArrayList<GroupPackDevTypeBean>> callback) {
        // Lists device types for this pack within the given home.
        service.getGroupPackDevTypes(groupId, homeId, callback);
    }

    @Override
    public void groupSort(long gid, List<GroupSortBean> groupSortBeans, ITuyaResultCallback<Boolean> callback) {
        // Passes this pack's groupId together with the caller's gid and the new order in
        // groupSortBeans.
        service.sortGroups(groupId, gid, groupSortBeans, callback);
    }

    /**
     * Builder for the model-taking constructor. It sets no name, and build does not check that
     * service was set.
     */
    public static class Builder {

        public long groupId;
        public GroupPackModel service;

        public Builder setGroupId(long groupId) {
            this.groupId = groupId;
            return this;
        }

        public Builder setService(GroupPackModel service) {
            this.service = service;
            return this;
        }

        public long getGroupId() {
            return groupId;
        }

        public GroupPackModel getService() {
            return service;
        }

        public GroupPackImpl build() {
            return new GroupPackImpl(this);
        }
    }
}
