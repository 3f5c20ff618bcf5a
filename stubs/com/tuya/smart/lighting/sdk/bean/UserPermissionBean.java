// This file stands in for the vendor lighting SDK (com.tuya.smart.lighting.sdk.bean.UserPermissionBean).
package com.tuya.smart.lighting.sdk.bean;

public class UserPermissionBean {
    private String resourceCode;

    public String getResourceCode() {
        return resourceCode;
    }

    public void setResourceCode(String resourceCode) {
        this.resourceCode = resourceCode;
    }
}
