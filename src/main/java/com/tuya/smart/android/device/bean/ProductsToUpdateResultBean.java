/*
 * Pairs a bizCode string with a list of SubDeviceUpgradeInfoBean entries. The list reference is
 * stored and handed back as passed, with no copy or null check, and both fields start null.
 */
package com.tuya.smart.android.device.bean;

import java.util.List;

public class ProductsToUpdateResultBean {

    private List<SubDeviceUpgradeInfoBean> upgradeList;
    private String bizCode;

    public List<SubDeviceUpgradeInfoBean> getUpgradeList() {
        return upgradeList;
    }

    public void setUpgradeList(List<SubDeviceUpgradeInfoBean> upgradeList) {
        this.upgradeList = upgradeList;
    }

    public String getBizCode() {
        return bizCode;
    }

    public void setBizCode(String bizCode) {
        this.bizCode = bizCode;
    }
}
