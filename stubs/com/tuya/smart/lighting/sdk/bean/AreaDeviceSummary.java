// This file stands in for the vendor lighting SDK (com.tuya.smart.lighting.sdk.bean.AreaDeviceSummary).
package com.tuya.smart.lighting.sdk.bean;

public class AreaDeviceSummary {
    private String category;
    private int count;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
