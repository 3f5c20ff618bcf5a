// This file stands in for the vendor lighting SDK (com.tuya.smart.lighting.sdk.bean.group.GroupSortBean).
package com.tuya.smart.lighting.sdk.bean.group;

public class GroupSortBean {
    private long groupId;
    private int index;

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
