package com.tuya.sdk.lighting_sdk;

/** Releases every step of the chain before the final callback. */
public class GroupCleanupDeal extends GroupTransferTask<Object> {

    public GroupCleanupDeal() {
        super(0, 0, null, null);
    }

    @Override
    public int execute(Object data) {
        return getTransferListener().startTransfer(data);
    }
}
