// This file stands in for the vendor lighting SDK (com.tuya.smart.lighting.sdk.bean.DeviceTaskResultBean).
package com.tuya.smart.lighting.sdk.bean;

import java.util.ArrayList;
import java.util.List;

public class DeviceTaskResultBean {
    private String taskId;
    private int status;
    private List<String> successDevIds = new ArrayList<>();
    private List<String> failedDevIds = new ArrayList<>();

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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
