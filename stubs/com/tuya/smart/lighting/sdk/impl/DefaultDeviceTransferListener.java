// This file stands in for the vendor lighting SDK (com.tuya.smart.lighting.sdk.impl.DefaultDeviceTransferListener).
package com.tuya.smart.lighting.sdk.impl;

import com.tuya.smart.lighting.sdk.bean.TransferResultSummary;

import java.util.List;

/** Listener of a device transfer; every method has an empty default so callers override only what they need. */
public class DefaultDeviceTransferListener {
    public void handleResult(TransferResultSummary transferResultSummary) {
    }

    public void onError(String errorMsg, String errorCode) {
    }

    public void onTransferStateChanged(int state) {
    }

    public void bindDeviceToGroupByGroupError(Long groupId, List<String> devIds, String msg, String code) {
    }
}
