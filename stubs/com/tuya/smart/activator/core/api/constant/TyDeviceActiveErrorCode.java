// This file stands in for the vendor device activator kit (com.tuya.smart.activator.core.api.constant.TyDeviceActiveErrorCode).
package com.tuya.smart.activator.core.api.constant;

public enum TyDeviceActiveErrorCode {
    SUB_DEV_OVER_LIMIT("SUB_DEV_OVER_LIMIT"), TIMEOUT("TIMEOUT");

    public final String errorCode;

    TyDeviceActiveErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }
}
