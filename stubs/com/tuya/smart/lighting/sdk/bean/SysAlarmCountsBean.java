// This file stands in for the vendor lighting SDK (com.tuya.smart.lighting.sdk.bean.SysAlarmCountsBean).
package com.tuya.smart.lighting.sdk.bean;

/** How many alarms are raised. */
public class SysAlarmCountsBean {
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
