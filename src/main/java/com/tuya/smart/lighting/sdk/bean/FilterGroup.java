/*
 * Collects the outcome of moving devices between areas and groups: the devices to add and to
 * delete, a target group, and per-area lists of devices whose bind or remove calls succeeded or
 * failed. Each of the four result maps is keyed by a parent area id and starts as null. The add
 * methods create the map, and the list for that key, on first use through initMap and then append
 * to it. Device ids moved to a new area accumulate in a list that exists from construction.
 */
package com.tuya.smart.lighting.sdk.bean;

import com.tuya.smart.sdk.bean.GroupBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FilterGroup {

    /**
     * Exposed through getDevices and setDevices rather than through accessors named after the
     * field.
     */
    private List<ComplexDeviceBean> needAddDevices;
    private List<ComplexDeviceBean> needDeleteDevices;
    private GroupBean canBeAddedGroup;
    private Map<Long, List<ComplexDeviceBean>> bindSuccessDeviceBeans;
    private Map<Long, List<ComplexDeviceBean>> bindErrorDeviceBeans;
    private Map<Long, List<ComplexDeviceBean>> removeSuccessDeviceBeans;
    private Map<Long, List<ComplexDeviceBean>> removeErrorDeviceBeans;
    /**
     * Created eagerly and never replaced, since no setter exists, so getTransfer2NewAreaDevIds
     * returns a non-null list.
     */
    private List<String> transfer2NewAreaDevIds = new ArrayList<>();

    public List<ComplexDeviceBean> getDevices() {
        return needAddDevices;
    }

    public void setDevices(List<ComplexDeviceBean> devices) {
        this.needAddDevices = devices;
    }

    public GroupBean getCanBeAddedGroup() {
        return canBeAddedGroup;
    }

    public void setCanBeAddedGroup(GroupBean canBeAddedGroup) {
        this.canBeAddedGroup = canBeAddedGroup;
    }

    /**
     * Returns the given map, or a new HashMap when it is null, after making sure it holds a list
     * for areaId. Callers must assign the result back to their field, or a newly created map would
     * be lost. A key that is already mapped keeps its list, so repeated adds for area 7 all land
     * in the same list.
     */
    private Map<Long, List<ComplexDeviceBean>> initMap(long areaId, Map<Long, List<ComplexDeviceBean>> bindSuccessDeviceBeans) {
        if (bindSuccessDeviceBeans == null) {
            bindSuccessDeviceBeans = new HashMap<>();
        }

        if (bindSuccessDeviceBeans.get(areaId) == null) {
            bindSuccessDeviceBeans.put(areaId, new ArrayList<>());
        }
        return bindSuccessDeviceBeans;
    }

    public void addRemoveSucessDevice(long parentAreaId, ComplexDeviceBean device) {

        removeSuccessDeviceBeans = initMap(parentAreaId, removeSuccessDeviceBeans);
        removeSuccessDeviceBeans.get(parentAreaId).add(device);
    }

    public void addRemoveSucessDevices(long parentAreaId, List<ComplexDeviceBean> deviceBean) {
        removeSuccessDeviceBeans = initMap(parentAreaId, removeSuccessDeviceBeans);
        removeSuccessDeviceBeans.get(parentAreaId).addAll(deviceBean);
    }

    public void addRemoveErrorDevice(long parentAreaId, ComplexDeviceBean device) {
        removeErrorDeviceBeans = initMap(parentAreaId, removeErrorDeviceBeans);
        removeErrorDeviceBeans.get(parentAreaId).add(device);
    }

    public void addBindSucessDevice(long parentAreaId, ComplexDeviceBean device) {
        bindSuccessDeviceBeans = initMap(parentAreaId, bindSuccessDeviceBeans);
        bindSuccessDeviceBeans.get(parentAreaId).add(device);
    }

    public void addBindSucessDevice(long parentAreaId, List<ComplexDeviceBean> deviceBeans) {
        bindSuccessDeviceBeans = initMap(parentAreaId, bindSuccessDeviceBeans);
        bindSuccessDeviceBeans.get(parentAreaId).addAll(deviceBeans);
    }

    public void addBindErrorDevice(long parentAreaId, ComplexDeviceBean device) {
        bindErrorDeviceBeans = initMap(parentAreaId, bindErrorDeviceBeans);

        bindErrorDeviceBeans.get(parentAreaId).add(device);
    }

    public void addBindErrorDevice(long parentAreaId, List<ComplexDeviceBean> deviceBeans) {
        bindErrorDeviceBeans = initMap(parentAreaId, bindErrorDeviceBeans);

        bindErrorDeviceBeans.get(parentAreaId).addAll(deviceBeans);
    }

    /**
     * Returns null until a bind success has been added, so callers must check before iterating;
     * the same holds for the other three result getters.
     */
    public Map<Long, List<ComplexDeviceBean>> getBindSuccessDeviceBeans() {
        return bindSuccessDeviceBeans;
    }

    public Map<Long, List<ComplexDeviceBean>> getBindErrorDeviceBeans() {
        return bindErrorDeviceBeans;
    }

    public Map<Long, List<ComplexDeviceBean>> getRemoveSuccessDeviceBeans() {
        return removeSuccessDeviceBeans;
    }

    public Map<Long, List<ComplexDeviceBean>> getRemoveErrorDeviceBeans() {
        return removeErrorDeviceBeans;
    }

    public List<String> getTransfer2NewAreaDevIds() {
        return transfer2NewAreaDevIds;
    }

    /**
     * Appends rather than replaces, so ids from several calls pile up and duplicates are kept.
     */
    public void addTransfer2NewAreaDevIds(List<String> transfer2NewAreaDevIds) {
        this.transfer2NewAreaDevIds.addAll(transfer2NewAreaDevIds);
    }

    public List<ComplexDeviceBean> getNeedDeleteDevices() {
        return needDeleteDevices;
    }

    public void setNeedDeleteDevices(List<ComplexDeviceBean> needDeleteDevices) {
        this.needDeleteDevices = needDeleteDevices;
    }
}
