// This file stands in for the vendor lighting SDK (com.tuya.smart.lighting.sdk.bean.SysAlarmListBean).
package com.tuya.smart.lighting.sdk.bean;

import java.util.ArrayList;
import java.util.List;

/** A page of system alarms. */
public class SysAlarmListBean {
    private int total;
    private List<SysAlarmBean> list = new ArrayList<>();

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<SysAlarmBean> getList() {
        return list;
    }

    public void setList(List<SysAlarmBean> list) {
        this.list = list;
    }
}
