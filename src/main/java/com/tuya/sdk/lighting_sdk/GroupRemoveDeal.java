/*
 * Starts the remove step with a cloud call to filterMeshDevices and then hands the returned
 * FilterGroup list to the next step through getTransferListener().startTransfer. The groupPackage,
 * business and listener it reads are inherited from GroupTransferTask. A failed request stops the
 * chain through the listener's onError.
 */
package com.tuya.sdk.lighting_sdk;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.lighting.sdk.bean.FilterGroup;
import com.tuya.smart.lighting.sdk.impl.DefaultDeviceTransferListener;

import java.util.ArrayList;
import java.util.List;

/** Asks the cloud which other groups the pack's devices must leave, and hands those filter groups on. */
public class GroupRemoveDeal extends GroupTransferTask<Object> {

    public GroupRemoveDeal(long homeId, long groupId, List<String> devIds, DefaultDeviceTransferListener listener) {
        super(homeId, groupId, devIds, listener);
    }

    @Override
    public int execute(Object data) {
        // With no package, or a package without devices, no request is sent and the next step gets
        // an empty list at once.
        if (groupPackage == null || groupPackage.getDevIds().isEmpty()) {
            return getTransferListener().startTransfer(new ArrayList<FilterGroup>());
        }
        business.filterMeshDevices(homeId, groupPackage.getGroupPackageId(), groupPackage.getDevIds(), 0,
                new Business.ResultListener<ArrayList<FilterGroup>>() {
                    @Override
                    public void onFailure(BusinessResponse response, ArrayList<FilterGroup> groups, String apiName) {
                        // The message is passed first and the code second.
                        listener.onError(response.getErrorMsg(), response.getErrorCode());
                    }

                    @Override
                    public void onSuccess(BusinessResponse response, ArrayList<FilterGroup> groups, String apiName) {
                        // The next step's return value is dropped, because the callback cannot
                        // pass it back.
                        getTransferListener().startTransfer(groups);
                    }
                });
        // Returns 0 at once; the real outcome arrives later through the callbacks.
        return 0;
    }
}
