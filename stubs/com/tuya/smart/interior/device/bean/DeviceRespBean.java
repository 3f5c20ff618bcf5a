// This file stands in for the vendor lighting SDK (com.tuya.smart.interior.device.bean.DeviceRespBean).
package com.tuya.smart.interior.device.bean;

import com.tuya.smart.sdk.bean.DeviceBean;

/** A device record as the cloud answers it: the device, and the area it is in. */
public class DeviceRespBean extends DeviceBean {
    private long areaId;

    public long getAreaId() {
        return areaId;
    }

    public void setAreaId(long areaId) {
        this.areaId = areaId;
    }
}
