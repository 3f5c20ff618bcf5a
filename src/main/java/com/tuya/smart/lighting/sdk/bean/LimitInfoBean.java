/*
 * Wraps one PidLimitListBean under the productDepotInfo name; it stays null until
 * setProductDepotInfo is called.
 */
package com.tuya.smart.lighting.sdk.bean;

public class LimitInfoBean {

    private PidLimitListBean productDepotInfo;

    public PidLimitListBean getProductDepotInfo() {
        return productDepotInfo;
    }

    public void setProductDepotInfo(PidLimitListBean productDepotInfo) {
        this.productDepotInfo = productDepotInfo;
    }
}
