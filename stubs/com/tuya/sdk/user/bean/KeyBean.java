// This file stands in for the vendor lighting SDK (com.tuya.sdk.user.bean.KeyBean).
package com.tuya.sdk.user.bean;

public class KeyBean {
    private String key;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
