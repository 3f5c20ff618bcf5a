// This file stands in for the vendor lighting SDK (com.tuya.smart.lighting.sdk.repair.bean.RepairListBean).
package com.tuya.smart.lighting.sdk.repair.bean;

import java.util.ArrayList;
import java.util.List;

/** A page of repair tickets. */
public class RepairListBean {
    private int total;
    private List<RepairOrderDetailBean> list = new ArrayList<>();

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RepairOrderDetailBean> getList() {
        return list;
    }

    public void setList(List<RepairOrderDetailBean> list) {
        this.list = list;
    }
}
