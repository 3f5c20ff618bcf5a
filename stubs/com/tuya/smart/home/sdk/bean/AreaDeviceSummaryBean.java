// This file stands in for the vendor lighting SDK (com.tuya.smart.home.sdk.bean.AreaDeviceSummaryBean).
package com.tuya.smart.home.sdk.bean;

import com.tuya.smart.lighting.sdk.bean.AreaDeviceSummary;

import java.util.List;

public class AreaDeviceSummaryBean {
    private List<CategoryInfo> categoryInfos;

    public List<CategoryInfo> getCategoryInfos() {
        return categoryInfos;
    }

    public void setCategoryInfos(List<CategoryInfo> categoryInfos) {
        this.categoryInfos = categoryInfos;
    }

    /** A device category of the area and how many of its devices are of it. */
    public static class CategoryInfo extends AreaDeviceSummary {
    }
}
