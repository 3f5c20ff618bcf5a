// This file stands in for the vendor lighting SDK (com.tuya.smart.lighting.sdk.repair.bean.StorageSign).
package com.tuya.smart.lighting.sdk.repair.bean;

/** Upload token of the file storage. */
public class StorageSign {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
