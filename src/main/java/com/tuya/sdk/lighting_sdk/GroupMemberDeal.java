/*
 * A pack-chain step that sends one membership change for the step's devices to the cloud. On
 * success it applies the same change to the pack's local device list before passing on; on failure
 * the chain stops at the listener.
 */
package com.tuya.sdk.lighting_sdk;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.lighting.sdk.impl.DefaultDeviceTransferListener;
import com.tuya.smart.sdk.bean.SaveDeviceToGroupResp;

import java.util.ArrayList;
import java.util.List;

/** Adds the devices to the pack (add) or takes them out of it. */
public class GroupMemberDeal extends GroupTransferTask<Object> {
    private final boolean add;

    public GroupMemberDeal(long homeId, String name, List<String> devIds, boolean add, DefaultDeviceTransferListener listener) {
        super(homeId, 0, devIds, listener);
        this.name = name;
        this.add = add;
    }

    @Override
    public int execute(final Object data) {
        // With nothing to send, it passes on at once.
        if (resultDevices.isEmpty() || groupPackage == null) {
            return getTransferListener().startTransfer(data);
        }
        List<String> none = new ArrayList<>();
        // resultDevices fills the first list when adding and the second when removing; the other
        // list is empty.
        business.saveDevicesToGroupPackage(groupPackage.getGroupPackageId(), add ? resultDevices : none, add ? none : resultDevices,
                new Business.ResultListener<SaveDeviceToGroupResp>() {
                    @Override
                    public void onFailure(BusinessResponse response, SaveDeviceToGroupResp resp, String apiName) {
                        listener.onError(response.getErrorMsg(), response.getErrorCode());
                    }

                    @Override
                    public void onSuccess(BusinessResponse response, SaveDeviceToGroupResp resp, String apiName) {
                        // Each device is removed and, when adding, re-appended, so none appears
                        // twice. Example: members [a, b] with add [b, c] give [a, b, c]; remove
                        // [b] gives [a].
                        List<String> members = groupPackage.getDevIds();
                        for (String devId : resultDevices) {
                            members.remove(devId);
                            if (add) {
                                members.add(devId);
                            }
                        }
                        getTransferListener().startTransfer(data);
                    }
                });
        return 0;
    }
}
