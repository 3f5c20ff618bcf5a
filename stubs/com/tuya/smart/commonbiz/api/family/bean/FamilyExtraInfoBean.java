// This file stands in for the vendor lighting SDK (com.tuya.smart.commonbiz.api.family.bean.FamilyExtraInfoBean).
package com.tuya.smart.commonbiz.api.family.bean;

public class FamilyExtraInfoBean {
    private long homeId;
    private String name;

    public long getHomeId() {
        return homeId;
    }

    public void setHomeId(long homeId) {
        this.homeId = homeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
