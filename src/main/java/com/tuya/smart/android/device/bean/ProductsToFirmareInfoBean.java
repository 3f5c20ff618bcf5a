/*
 * Bundles a list of GroupOTAFirmwareInfoBean entries under one bizCode string. The setter keeps
 * the list reference as passed and the getter returns that same reference, and both fields start
 * null.
 */
package com.tuya.smart.android.device.bean;

import java.util.List;

public class ProductsToFirmareInfoBean {

    private String bizCode;
    private List<GroupOTAFirmwareInfoBean> firmwareInfoBeans;

    public String getBizCode() {
        return bizCode;
    }

    public void setBizCode(String bizCode) {
        this.bizCode = bizCode;
    }

    public List<GroupOTAFirmwareInfoBean> getFirmwareInfoBeans() {
        return firmwareInfoBeans;
    }

    public void setFirmwareInfoBeans(List<GroupOTAFirmwareInfoBean> firmwareInfoBeans) {
        this.firmwareInfoBeans = firmwareInfoBeans;
    }
}
