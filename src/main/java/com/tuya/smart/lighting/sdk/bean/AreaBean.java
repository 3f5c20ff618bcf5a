/*
 * Holds one area as a mutable bean that fastjson can fill. It combines identity (areaId and
 * parentAreaId), display data such as name, address and coordinates, lighting status counters, and
 * optional nested child areas, groups and devices. Equality and hashing look only at areaId and
 * parentAreaId, so two beans with different names or counters but the same id pair count as equal
 * in sets and as map keys. clone gives a copy whose areas and groups lists are new lists holding
 * the same element objects.
 */
package com.tuya.smart.lighting.sdk.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.tuya.smart.home.sdk.bean.AreaDeviceSummaryBean;
import com.tuya.smart.interior.device.bean.GroupRespBean;
import com.tuya.smart.lighting.sdk.enums.AreaType;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

public class AreaBean implements Cloneable {
    //同心圆中的层级0核心区、1圆环层、2外圈区
    private int roomLevel;
    //同心圆中的层级1原始层级、2系统层级
    private int roomSource;
    //圆环的客户端数量
    private int clientCount;
    //1.没有组 2.普通组 3.定位组
    private int type;
    //圆环的错误客户端数量
    private int errorClientCount;
    //圆环告警界面楼层、房间属性
    private String tag;
    /**
     * Together with parentAreaId, this is the only state that equals and hashCode read. Changing
     * either id after the bean goes into a HashSet, or becomes a HashMap key, leaves it in the
     * wrong hash bucket.
     */
    private long areaId;
    private String name;
    /**
     * The Java field is spelled areaGoups, but it is read and written as areaGroups in JSON
     * through the JSONField name here and on its getter and setter. Renaming the field does not
     * change the JSON key while those annotations stay.
     */
    @Deprecated
    @JSONField(name = "areaGroups")
    private List<GroupRespBean> areaGoups;
    @Deprecated
    private List<DeviceBean> deviceList;
    private AreaType areaType;
    @Deprecated
    private List<AreaDeviceSummaryBean.CategoryInfo> categoryInfos;
    private long parentAreaId;
    /**
     * Child areas of the same type, so a bean can carry a tree of areas; clone copies this list
     * one level deep only.
     */
    private List<AreaBean> areas;
    private String address;
    private double longitude;
    private double latitude;
    private int quickSwitchStatus;//分组的快速开关状态
    private int currentBrightness;//当前区域的亮度
    private int collectionStatus; //当前区域是否已被收藏
    private int lightingClientCount;//当前分组下的灯客户端数量
    private String dps;
    private boolean readOnly;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getDps() {
        return dps;
    }

    public void setDps(String dps) {
        this.dps = dps;
    }

    public int getLightingClientCount() {
        return lightingClientCount;
    }

    public void setLightingClientCount(int lightingClientCount) {
        this.lightingClientCount = lightingClientCount;
    }


    public int getRoomLevel() {
        return roomLevel;
    }

    public void setRoomLevel(int roomLevel) {
        this.roomLevel = roomLevel;
    }

    public int getRoomSource() {
        return roomSource;
    }

    public void setRoomSource(int roomSource) {
        this.roomSource = roomSource;
    }

    public int getClientCount() {
        return clientCount;
    }

    public void setClientCount(int clientCount) {
        this.clientCount = clientCount;
    }

    public int getErrorClientCount() {
        return errorClientCount;
    }

    public void setErrorClientCount(int errorClientCount) {
        this.errorClientCount = errorClientCount;
    }

    @Deprecated
    public AreaType getAreaType() {
        return areaType;
    }

    @Deprecated
    public void setAreaType(AreaType areaType) {
        this.areaType = areaType;
    }

    public long getAreaId() {
        return areaId;
    }

    public void setAreaId(long areaId) {
        this.areaId = areaId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @JSONField(name = "areaGroups")
    public List<GroupRespBean> getAreaGoups() {
        return areaGoups;
    }

    @JSONField(name = "areaGroups")
    public void setAreaGoups(List<GroupRespBean> areaGoups) {
        this.areaGoups = areaGoups;
    }

    @Deprecated
    public List<AreaDeviceSummaryBean.CategoryInfo> getCategoryInfos() {
        return categoryInfos;
    }

    @Deprecated
    public void setCategoryInfos(List<AreaDeviceSummaryBean.CategoryInfo> categoryInfos) {
        this.categoryInfos = categoryInfos;
    }

    public long getParentAreaId() {
        return parentAreaId;
    }

    public void setParentAreaId(long parentAreaId) {
        this.parentAreaId = parentAreaId;
    }

    public List<AreaBean> getAreas() {
        return areas;
    }

    public void setAreas(List<AreaBean> areas) {
        this.areas = areas;
    }

    @Deprecated
    public List<DeviceBean> getDeviceList() {
        return deviceList;
    }

    @Deprecated
    public void setDeviceList(List<DeviceBean> deviceList) {
        this.deviceList = deviceList;
    }

    public int getQuickSwitchStatus() {
        return quickSwitchStatus;
    }

    public void setQuickSwitchStatus(int quickSwitchStatus) {
        this.quickSwitchStatus = quickSwitchStatus;
    }

    public int getCollectionStatus() {
        return collectionStatus;
    }

    public void setCollectionStatus(int collectionStatus) {
        this.collectionStatus = collectionStatus;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCurrentBrightness() {
        return currentBrightness;
    }

    public void setCurrentBrightness(int currentBrightness) {
        this.currentBrightness = currentBrightness;
    }
    public boolean isReadOnly() {
        return readOnly;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    @Override
    public boolean equals(Object o) {
        // Only areaId and parentAreaId decide equality; name, counts and every other field are
        // ignored.
        if (o == null) {
            return false;
        }

        AreaBean o2 = (AreaBean) o;
        return o2.areaId == areaId && o2.parentAreaId == parentAreaId;
    }

    @Override
    public int hashCode() {
        // Folds each 64-bit id into 32 bits by XORing its high and low halves, then combines them
        // as 31 * first + second. For areaId 1 and parentAreaId 2 this gives 31 * 1 + 2 = 33. It
        // reads the same two fields as equals, so equal beans hash alike.
        int result = (int) (areaId ^ (areaId >>> 32));
        result = 31 * result + (int) (parentAreaId ^ (parentAreaId >>> 32));
        return result;
    }

    @Override
    public AreaBean clone() {
        // This fresh instance is returned only when super.clone throws, which Object.clone does
        // only for classes not marked Cloneable.
        AreaBean value = new AreaBean();
        try {
            // super.clone copies every field as is, so without the list copies below, the clone
            // would share areas and areaGoups with this bean; deviceList and categoryInfos stay
            // shared.
            value = (AreaBean) super.clone();
            value.areaId = areaId;
            value.parentAreaId = parentAreaId;
            // A null list stays null in the copy, and a non-null list gets a new ArrayList with
            // the same elements. For example, a source with 3 child areas yields a copy with its
            // own list holding those same 3 objects.
            if (areas != null) {
                value.areas = new ArrayList<>();
                value.areas.addAll(areas);
            }
            if (areaGoups != null) {
                value.areaGoups = new ArrayList<>();
                value.areaGoups.addAll(areaGoups);
            }
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return value;
    }
}
