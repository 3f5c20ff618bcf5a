// This file stands in for the vendor lighting SDK (com.tuya.smart.lighting.sdk.bean.LightingRegionListBean).
package com.tuya.smart.lighting.sdk.bean;

/** A region the project may be in. */
public class LightingRegionListBean {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
