// This file stands in for the vendor lighting SDK (com.tuya.smart.android.device.bean.SchemaBean).
package com.tuya.smart.android.device.bean;

/** One data point of a product: id, code, type and mode. */
public class SchemaBean {
    public String id;
    public String code;
    public String name;
    public String type;
    public String mode;
    public String property;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
