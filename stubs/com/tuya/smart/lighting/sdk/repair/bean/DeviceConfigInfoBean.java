// This file stands in for the vendor lighting SDK (com.tuya.smart.lighting.sdk.repair.bean.DeviceConfigInfoBean).
package com.tuya.smart.lighting.sdk.repair.bean;

/** The configuration of the device a ticket is about. */
public class DeviceConfigInfoBean {
    private String devId;
    private String name;
    private String productId;

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
