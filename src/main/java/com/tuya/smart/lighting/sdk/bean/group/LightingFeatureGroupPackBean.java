/*
 * Holds one group pack: its package id and the list of groups that have joined it, each a
 * LightingFeatureGroupBean.
 */
package com.tuya.smart.lighting.sdk.bean.group;

import java.util.List;

/**
 * 商业化组包的信息
 *
 */

public class LightingFeatureGroupPackBean {

    /**
     * groupPackageId : string
     * joinedGroups : [{"groupPackId":"string","id":"string","masterDevId":"string","masterNodeId":"string"}]
     */
    private String groupPackageId;

    /**
     * The setter stores and the getter returns the same list reference, so a caller that changes
     * the returned list changes this bean.
     */
    private List<LightingFeatureGroupBean> joinedGroups;

    public String getGroupPackageId() {
        return groupPackageId;
    }

    public void setGroupPackageId(String groupPackageId) {
        this.groupPackageId = groupPackageId;
    }

    public List<LightingFeatureGroupBean> getJoinedGroups() {
        return joinedGroups;
    }

    public void setJoinedGroups(List<LightingFeatureGroupBean> joinedGroups) {
        this.joinedGroups = joinedGroups;
    }


}
