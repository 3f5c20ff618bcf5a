// This file stands in for the vendor lighting SDK (the relation cache that BusinessInjectManager hands out).
package com.tuya.smart.businessinject.api;

import com.tuya.smart.businessinject.api.bean.SubSpaceBean;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.interior.device.DeviceCoreCache;
import com.tuya.smart.sdk.bean.DeviceBean;

/** Where a device sits in a home: the room of the cached home that lists it. */
public class RelationCache {
    public SubSpaceBean getSubSpaceByDevice(long homeId, String devId) {
        HomeBean home = DeviceCoreCache.getInstance().getHomeBean(homeId);
        if (home == null || home.getRooms() == null) {
            return null;
        }
        for (RoomBean room : home.getRooms()) {
            if (room.getDeviceList() == null) {
                continue;
            }
            for (DeviceBean device : room.getDeviceList()) {
                if (devId.equals(device.getDevId())) {
                    return new SubSpaceBean(room.getRoomId());
                }
            }
        }
        return null;
    }
}
