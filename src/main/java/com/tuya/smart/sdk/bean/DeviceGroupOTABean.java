/*
 * Holds one gateway id, group id and group update status together as a mutable bean whose setters
 * store values without checks.
 */
package com.tuya.smart.sdk.bean;

import com.tuya.sdk.device.enums.RomGroupUpdateStatusEnum;

public class DeviceGroupOTABean {
    private String gwId;
    private long groupId;
    /**
     * Null until setStatus is called, since no constructor sets it; getStatus returns whatever was
     * last stored.
     */
    private RomGroupUpdateStatusEnum status;

    public String getGwId() {
        return gwId;
    }

    public void setGwId(String gwId) {
        this.gwId = gwId;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public RomGroupUpdateStatusEnum getStatus() {
        return status;
    }

    public void setStatus(RomGroupUpdateStatusEnum status) {
        this.status = status;
    }
}
