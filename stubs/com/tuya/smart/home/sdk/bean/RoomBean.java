// This file stands in for the vendor lighting SDK (com.tuya.smart.home.sdk.bean.RoomBean).
package com.tuya.smart.home.sdk.bean;

import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.ArrayList;
import java.util.List;

public class RoomBean {
    private long roomId;
    private String name;
    private List<DeviceBean> deviceList = new ArrayList<>();
    private List<GroupBean> groupList = new ArrayList<>();

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<DeviceBean> getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(List<DeviceBean> deviceList) {
        this.deviceList = deviceList;
    }

    public List<GroupBean> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<GroupBean> groupList) {
        this.groupList = groupList;
    }
}
