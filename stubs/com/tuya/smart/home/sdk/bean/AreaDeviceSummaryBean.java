// This file stands in for the vendor lighting SDK (com.tuya.smart.home.sdk.bean.AreaDeviceSummaryBean).
package com.tuya.smart.home.sdk.bean;

import java.util.List;

public class AreaDeviceSummaryBean {
    private List<CategoryInfo> categoryInfos;

    public List<CategoryInfo> getCategoryInfos() {
        return categoryInfos;
    }

    public void setCategoryInfos(List<CategoryInfo> categoryInfos) {
        this.categoryInfos = categoryInfos;
    }

    public static class CategoryInfo {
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
}
