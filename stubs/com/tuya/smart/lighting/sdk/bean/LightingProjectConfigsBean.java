// This file stands in for the vendor lighting SDK (com.tuya.smart.lighting.sdk.bean.LightingProjectConfigsBean).
package com.tuya.smart.lighting.sdk.bean;

public class LightingProjectConfigsBean {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
