// This file stands in for the vendor lighting SDK (com.tuya.smart.lighting.sdk.repair.bean.FileUploadResult).
package com.tuya.smart.lighting.sdk.repair.bean;

/** Where an uploaded file can be read. */
public class FileUploadResult {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
