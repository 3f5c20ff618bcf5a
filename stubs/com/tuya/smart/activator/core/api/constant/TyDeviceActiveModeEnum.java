// This file stands in for the vendor device activator kit (com.tuya.smart.activator.core.api.constant.TyDeviceActiveModeEnum).
package com.tuya.smart.activator.core.api.constant;

public enum TyDeviceActiveModeEnum {
    SUB, FREE_PASS, GW_ROUTER, EZ_NO_BIND, BLE_WIFI, MULT_BLE, BLE_CAT1
}
