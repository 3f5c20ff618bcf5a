/*
 * Holds whether a gateway has group update ability and its group update status text, as a plain
 * bean with unchecked setters.
 */
package com.tuya.smart.sdk.bean;

public class TuyaDeviceGroupOTASupportBean {
    private boolean gwGroupSkill;

    /**
     * A raw string, null until set; nothing limits which values it may hold.
     */
    private String gwUpgradeGroupStatus;

    public boolean getGwGroupSkill() {
        return gwGroupSkill;
    }

    public void setGwGroupSkill(boolean gwGroupSkill) {
        this.gwGroupSkill = gwGroupSkill;
    }

    public String getGwUpgradeGroupStatus() {
        return gwUpgradeGroupStatus;
    }

    public void setGwUpgradeGroupStatus(String gwUpgradeGroupStatus) {
        this.gwUpgradeGroupStatus = gwUpgradeGroupStatus;
    }
}
