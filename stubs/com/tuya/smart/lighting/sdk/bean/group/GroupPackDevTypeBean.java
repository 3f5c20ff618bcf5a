// This file stands in for the vendor lighting SDK (com.tuya.smart.lighting.sdk.bean.group.GroupPackDevTypeBean).
package com.tuya.smart.lighting.sdk.bean.group;

public class GroupPackDevTypeBean {
    private String topCategory;
    private String name;
    private int count;

    public String getTopCategory() {
        return topCategory;
    }

    public void setTopCategory(String topCategory) {
        this.topCategory = topCategory;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
