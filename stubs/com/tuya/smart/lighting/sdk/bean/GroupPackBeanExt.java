// This file stands in for the vendor lighting SDK (com.tuya.smart.lighting.sdk.bean.GroupPackBeanExt).
package com.tuya.smart.lighting.sdk.bean;

import com.tuya.smart.lighting.sdk.bean.GroupPackBean;
import java.util.ArrayList;
import java.util.List;

public class GroupPackBeanExt extends GroupPackBean {
    private List<String> devIds = new ArrayList<>();

    public List<String> getDevIds() {
        return devIds;
    }

    public void setDevIds(List<String> devIds) {
        this.devIds = devIds;
    }
}
