/*
 * Pass-through step of the transfer chain. It can report a fixed state to the listener, then hands
 * the incoming data unchanged to the next step and returns that step's result.
 */
package com.tuya.sdk.lighting_sdk;

import com.tuya.smart.lighting.sdk.impl.DefaultDeviceTransferListener;

import java.util.List;

/** Reports the transfer state and passes on. */
public class GroupTransferDeal extends GroupTransferTask<Object> {
    private final int state;

    public GroupTransferDeal(long homeId, long groupId, List<String> devIds, int state, DefaultDeviceTransferListener listener) {
        super(homeId, groupId, devIds, listener);
        this.state = state;
    }

    @Override
    public int execute(Object data) {
        // A negative state sends no report, but the data is still passed on.
        if (state >= 0) {
            listener.onTransferStateChanged(state);
        }
        return getTransferListener().startTransfer(data);
    }
}
