// This file stands in for the vendor lighting SDK (com.tuya.smart.sdk.bean.SaveDeviceToGroupResp).
package com.tuya.smart.sdk.bean;

import java.util.ArrayList;
import java.util.List;

public class SaveDeviceToGroupResp {
    private String taskId;
    private List<String> successDevIds = new ArrayList<>();
    private List<String> failedDevIds = new ArrayList<>();

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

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
