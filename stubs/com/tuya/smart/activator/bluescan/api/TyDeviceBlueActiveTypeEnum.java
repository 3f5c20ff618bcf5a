// This file stands in for the vendor device activator kit (com.tuya.smart.activator.bluescan.api.TyDeviceBlueActiveTypeEnum).
package com.tuya.smart.activator.bluescan.api;

public enum TyDeviceBlueActiveTypeEnum {
    SINGLE_BLE, ZIGBEE_SUB
}
