// This file stands in for the vendor lighting SDK (com.tuya.smart.sdk.bean.BlueMeshBean).
package com.tuya.smart.sdk.bean;

public class BlueMeshBean {
    private String meshId;
    private String name;
    private String localKey;

    public String getMeshId() {
        return meshId;
    }

    public void setMeshId(String meshId) {
        this.meshId = meshId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLocalKey() {
        return localKey;
    }

    public void setLocalKey(String localKey) {
        this.localKey = localKey;
    }
}
