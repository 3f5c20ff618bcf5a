/*
 * Carries one group package as plain fields that are filled and read through getters and setters:
 * its id and name, a type flag, the area it belongs to, a dps string, a top category, a device
 * count and the groups it has joined. No field has a default beyond the Java ones, so the strings
 * and the joinedGroups list are null, and the numbers 0, until set.
 */
package com.tuya.smart.lighting.sdk.bean;

import com.tuya.smart.interior.device.bean.GroupRespBean;

import java.util.List;

public class GroupPackBean {
    private String groupPackageId;
    private String name;
    private int type; //是否是黑名单1.是在黑名单里2.不是在黑名单里
    private long areaId;
    private String dps;
    private String topCategory;
    private int deviceNum;
    /**
     * Holds the very list passed to setJoinedGroups, so later changes to that list show up here.
     */
    private List<GroupRespBean> joinedGroups;

    public String getGroupPackageId() {
        return groupPackageId;
    }

    public void setGroupPackageId(String groupPackageId) {
        this.groupPackageId = groupPackageId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<GroupRespBean> getJoinedGroups() {
        return joinedGroups;
    }

    public void setJoinedGroups(List<GroupRespBean> joinedGroups) {
        this.joinedGroups = joinedGroups;
    }

    public long getAreaId() {
        return areaId;
    }

    public void setAreaId(long areaId) {
        this.areaId = areaId;
    }

    public String getTopCategory() {
        return topCategory;
    }

    public void setTopCategory(String topCategory) {
        this.topCategory = topCategory;
    }

    public int getDeviceNum() {
        return deviceNum;
    }

    public void setDeviceNum(int deviceNum) {
        this.deviceNum = deviceNum;
    }

    public String getDps() {
        return dps;
    }

    public void setDps(String dps) {
        this.dps = dps;
    }
}
