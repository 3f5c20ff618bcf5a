/*
 * Groups the devices that share one firmware upgrade: a list of device ids, a single
 * UpgradeListBean describing that upgrade, and product id and bizCode strings. It is a plain
 * holder with unchecked getters and setters, and every field starts null.
 */
package com.tuya.smart.android.device.bean;

import java.util.List;

public class GroupOTAFirmwareInfoBean {
    private List<String> deviceIds;
    private UpgradeListBean devInfos;
    private String productId;
    private String bizCode;

    public List<String> getDeviceIds() {
        return deviceIds;
    }

    public void setDeviceIds(List<String> deviceIds) {
        this.deviceIds = deviceIds;
    }

    public UpgradeListBean getDevInfos() {
        return devInfos;
    }

    public void setDevInfos(UpgradeListBean devInfos) {
        this.devInfos = devInfos;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getBizCode() {
        return bizCode;
    }

    public void setBizCode(String bizCode) {
        this.bizCode = bizCode;
    }
}
