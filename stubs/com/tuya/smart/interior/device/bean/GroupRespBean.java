// This file stands in for the vendor lighting SDK (com.tuya.smart.interior.device.bean.GroupRespBean).
package com.tuya.smart.interior.device.bean;

import com.tuya.smart.sdk.bean.GroupBean;

/** A group record as the cloud answers it; groupType 3 is a local (mesh) group. */
public class GroupRespBean extends GroupBean {
    private int groupType;

    public int getGroupType() {
        return groupType;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }
}
