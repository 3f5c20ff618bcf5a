// This file stands in for the vendor device activator kit (com.tuya.smart.sdk.bean.MultiModeActivatorBean).
package com.tuya.smart.sdk.bean;

public class MultiModeActivatorBean {
    public String devId;
    public String ssid;
    public String pwd;
    public long timeout;
}
