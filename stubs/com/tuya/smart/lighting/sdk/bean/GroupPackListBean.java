// This file stands in for the vendor lighting SDK (com.tuya.smart.lighting.sdk.bean.GroupPackListBean).
package com.tuya.smart.lighting.sdk.bean;

import java.util.ArrayList;
import java.util.List;

public class GroupPackListBean {
    private int total;
    private List<com.tuya.smart.lighting.sdk.bean.GroupPackBean> list = new ArrayList<>();

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<com.tuya.smart.lighting.sdk.bean.GroupPackBean> getList() {
        return list;
    }

    public void setList(List<com.tuya.smart.lighting.sdk.bean.GroupPackBean> list) {
        this.list = list;
    }
}
