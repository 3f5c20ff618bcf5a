// This file stands in for the vendor device activator kit (com.tuya.smart.android.user.bean.CommonConfigBean).
package com.tuya.smart.android.user.bean;

/** Help pages of the pairing screens. */
public class CommonConfigBean {
    public String method_url;
    public String wifi_device_url;
    public String search_failure_url;
}
