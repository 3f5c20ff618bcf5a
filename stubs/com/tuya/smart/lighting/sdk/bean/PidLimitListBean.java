// This file stands in for the vendor lighting SDK (com.tuya.smart.lighting.sdk.bean.PidLimitListBean).
package com.tuya.smart.lighting.sdk.bean;

import java.util.ArrayList;
import java.util.List;

/** Product limits of a project: product ids and how many of each may be added. */
public class PidLimitListBean {
    private List<String> pids = new ArrayList<>();
    private int limit;

    public List<String> getPids() {
        return pids;
    }

    public void setPids(List<String> pids) {
        this.pids = pids;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
