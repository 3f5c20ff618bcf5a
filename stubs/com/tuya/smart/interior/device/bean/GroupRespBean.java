// This file stands in for the vendor lighting SDK (com.tuya.smart.interior.device.bean.GroupRespBean).
package com.tuya.smart.interior.device.bean;

/** A group record as the cloud answers it; groupType 3 is a local (mesh) group. */
public class GroupRespBean {
    private long id;
    private String name;
    private int groupType;
    private String meshId;
    private String productId;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getGroupType() {
        return groupType;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    public String getMeshId() {
        return meshId;
    }

    public void setMeshId(String meshId) {
        this.meshId = meshId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
