// This file stands in for the vendor device activator kit (com.tuya.smart.activator.bluescan.api.bean.TyDiscoverDeviceData).
package com.tuya.smart.activator.bluescan.api.bean;

import com.tuya.smart.activator.bluescan.api.TyDeviceBlueActiveTypeEnum;

public class TyDiscoverDeviceData {
    private TyDeviceBlueActiveTypeEnum localDeviceType;

    public TyDeviceBlueActiveTypeEnum getLocalDeviceType() {
        return localDeviceType;
    }
}
