// This file stands in for the vendor lighting SDK (com.tuya.smart.lighting.sdk.bean.account.ValidateAlertInfoBean).
package com.tuya.smart.lighting.sdk.bean.account;

public class ValidateAlertInfoBean {
    private boolean needAlert;
    private String message;

    public boolean isNeedAlert() {
        return needAlert;
    }

    public void setNeedAlert(boolean needAlert) {
        this.needAlert = needAlert;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
