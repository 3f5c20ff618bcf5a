// This file stands in for the vendor lighting SDK (com.tuya.smart.lighting.sdk.repair.bean.RepairFaultTypeBean).
package com.tuya.smart.lighting.sdk.repair.bean;

/** A kind of fault a ticket can name. */
public class RepairFaultTypeBean {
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
