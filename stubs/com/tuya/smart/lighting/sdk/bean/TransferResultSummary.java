// This file stands in for the vendor lighting SDK (com.tuya.smart.lighting.sdk.bean.TransferResultSummary).
package com.tuya.smart.lighting.sdk.bean;

import java.util.ArrayList;
import java.util.List;

/** Outcome of moving devices into an area: which devices moved and which failed. */
public class TransferResultSummary {
    private List<String> successDevIds = new ArrayList<>();
    private List<String> failedDevIds = new ArrayList<>();

    public List<String> getSuccessDevIds() {
        return successDevIds;
    }

    public void setSuccessDevIds(List<String> successDevIds) {
        this.successDevIds = successDevIds;
    }

    public List<String> getFailedDevIds() {
        return failedDevIds;
    }

    public void setFailedDevIds(List<String> failedDevIds) {
        this.failedDevIds = failedDevIds;
    }
}
