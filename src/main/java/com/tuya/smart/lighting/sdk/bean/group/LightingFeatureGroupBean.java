/*
 * Serializable record of one group that has joined a group pack: a numeric id, the group pack id,
 * and the master device and node ids, read and written through plain accessors with no checks.
 */
package com.tuya.smart.lighting.sdk.bean.group;

import java.io.Serializable;

/**
 * 灯光商业化组，记录分组的唯一标识
 *
 */

public class LightingFeatureGroupBean implements Serializable {

    /**
     * id :
     * groupPackId : string
     * masterDevId : string
     * masterNodeId : string
     */

    long id;
    /**
     * 分组的唯一标识
     */
    String groupPackId;
    /**
     * 灯光商用化对应的主设备Id
     */
    String masterDevId;

    /**
     * Node id of the master device; it is set and read only through the accessors below and is not
     * validated.
     */
    String masterNodeId;

    public String getMasterNodeId() {
        return masterNodeId;
    }

    public void setMasterNodeId(String masterNodeId) {
        this.masterNodeId = masterNodeId;
    }

    public String getMasterDevId() {
        return masterDevId;
    }

    public void setMasterDevId(String masterDevId) {
        this.masterDevId = masterDevId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getGroupPackId() {
        return groupPackId;
    }

    public void setGroupPackId(String groupPackId) {
        this.groupPackId = groupPackId;
    }
}
