package com.tuya.sdk.lighting_sdk;

import com.tuya.smart.lighting.sdk.bean.TransferResultSummary;
import com.tuya.smart.lighting.sdk.impl.DefaultDeviceTransferListener;

import java.util.ArrayList;

/** Last step of a pack chain: the listener gets the pack's devices as the result. */
public class GroupCallbackDeal extends GroupTransferTask<Object> {

    public GroupCallbackDeal(DefaultDeviceTransferListener listener) {
        super(0, 0, null, listener);
    }

    @Override
    public int execute(Object data) {
        TransferResultSummary summary = new TransferResultSummary();
        if (groupPackage != null) {
            summary.setSuccessDevIds(new ArrayList<>(groupPackage.getDevIds()));
        }
        listener.onTransferStateChanged(100);
        listener.handleResult(summary);
        return 0;
    }
}
