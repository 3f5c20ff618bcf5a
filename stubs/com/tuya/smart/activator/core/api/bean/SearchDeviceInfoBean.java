// This file stands in for the vendor device activator kit (com.tuya.smart.activator.core.api.bean.SearchDeviceInfoBean).
package com.tuya.smart.activator.core.api.bean;

/** A device found on the local network; a gateway carries its hgwBean. */
public class SearchDeviceInfoBean {
    public HgwBean hgwBean;

    public static class HgwBean {
        public String gwId;
    }
}
