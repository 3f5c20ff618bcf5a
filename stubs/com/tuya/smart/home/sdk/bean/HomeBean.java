// This file stands in for the vendor lighting SDK (com.tuya.smart.home.sdk.bean.HomeBean).
package com.tuya.smart.home.sdk.bean;

import com.tuya.smart.lighting.sdk.bean.AreaBean;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.SigMeshBean;

import java.util.ArrayList;
import java.util.List;

/** A home; in the lighting kit a home is a project. */
public class HomeBean {
    private long homeId;
    private String name;
    private String geoName;
    private String iconUrl;
    private String description;
    private int projectType;
    private List<SigMeshBean> sigMeshList = new ArrayList<>();
    private List<DeviceBean> deviceList = new ArrayList<>();
    private List<RoomBean> rooms = new ArrayList<>();
    private List<AreaBean> collectionList = new ArrayList<>();

    public long getHomeId() {
        return homeId;
    }

    public void setHomeId(long homeId) {
        this.homeId = homeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGeoName() {
        return geoName;
    }

    public void setGeoName(String geoName) {
        this.geoName = geoName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getProjectType() {
        return projectType;
    }

    public void setProjectType(int projectType) {
        this.projectType = projectType;
    }

    public List<SigMeshBean> getSigMeshList() {
        return sigMeshList;
    }

    public void setSigMeshList(List<SigMeshBean> sigMeshList) {
        this.sigMeshList = sigMeshList;
    }

    public List<DeviceBean> getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(List<DeviceBean> deviceList) {
        this.deviceList = deviceList;
    }

    public List<RoomBean> getRooms() {
        return rooms;
    }

    public void setRooms(List<RoomBean> rooms) {
        this.rooms = rooms;
    }

    public List<AreaBean> getCollectionList() {
        return collectionList;
    }

    public void setCollectionList(List<AreaBean> collectionList) {
        this.collectionList = collectionList;
    }
}
