// This file stands in for the vendor device activator kit (com.tuya.smart.activator.core.api.bean.TyDeviceActiveErrorBean).
package com.tuya.smart.activator.core.api.bean;

public class TyDeviceActiveErrorBean {
    public String errCode;
    public String errMsg;
}
