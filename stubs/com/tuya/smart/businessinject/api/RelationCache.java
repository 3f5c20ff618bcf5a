// This file stands in for the vendor lighting SDK (the relation cache that BusinessInjectManager hands out).
package com.tuya.smart.businessinject.api;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.network.LightingCloud;
import com.tuya.smart.businessinject.api.bean.SubSpaceBean;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.interior.device.DeviceCoreCache;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

/** Where a device sits in a home: the room of the cached home that lists it. */
public class RelationCache {
    public SubSpaceBean getSubSpaceByDevice(long homeId, String devId) {
        HomeBean home = DeviceCoreCache.getInstance().getHomeBean(homeId);
        if (home == null) {
            return null;
        }
        home.setRooms(rooms(homeId));
        for (RoomBean room : home.getRooms()) {
            for (DeviceBean device : room.getDeviceList()) {
                if (devId.equals(device.getDevId())) {
                    return new SubSpaceBean(room.getRoomId());
                }
            }
        }
        return null;
    }

    /** The home's rooms (the vendor cloud's areas of the project), each with the cached devices the cloud puts in it (their areaId). */
    private static List<RoomBean> rooms(long homeId) {
        List<JSONObject> areas = new ArrayList<>();
        List<JSONObject> records = new ArrayList<>();
        synchronized (LightingCloud.class) {
            areas.addAll(LightingCloud.AREAS.values());
            records.addAll(LightingCloud.DEVICES.values());
        }
        List<RoomBean> rooms = new ArrayList<>();
        for (JSONObject area : areas) {
            if (area.getLongValue("homeId") != homeId) {
                continue;
            }
            RoomBean room = new RoomBean();
            room.setRoomId(area.getLongValue("areaId"));
            room.setName(area.getString("name"));
            for (JSONObject record : records) {
                DeviceBean device = DeviceCoreCache.getInstance().getDev(record.getString("devId"));
                if (device != null && record.getLongValue("areaId") == room.getRoomId()) {
                    room.getDeviceList().add(device);
                }
            }
            rooms.add(room);
        }
        return rooms;
    }
}
