// This file stands in for the vendor lighting SDK (com.tuya.smart.home.sdk.bean.SimpleAreaBean).
package com.tuya.smart.home.sdk.bean;

public class SimpleAreaBean {
    private long areaId;
    private long parentAreaId;
    private String name;
    private int groupSize;

    public long getAreaId() {
        return areaId;
    }

    public void setAreaId(long areaId) {
        this.areaId = areaId;
    }

    public long getParentAreaId() {
        return parentAreaId;
    }

    public void setParentAreaId(long parentAreaId) {
        this.parentAreaId = parentAreaId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getGroupSize() {
        return groupSize;
    }

    public void setGroupSize(int groupSize) {
        this.groupSize = groupSize;
    }
}
