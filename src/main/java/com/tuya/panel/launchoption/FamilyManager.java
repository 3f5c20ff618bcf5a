/*
 * A singleton that returns, for a device id, the current home id from the relation service and the
 * room id of that device's sub-space in the relation cache. Either value is 0 when it cannot be
 * resolved.
 */
package com.tuya.panel.launchoption;

import android.util.Pair;

import com.tuya.smart.api.service.MicroServiceManager;
import com.tuya.smart.businessinject.BusinessInjectManager;
import com.tuya.smart.businessinject.api.bean.SubSpaceBean;
import com.tuya.smart.commonbiz.relation.api.AbsRelationService;

public class FamilyManager {
    private AbsRelationService familyService;

    private FamilyManager() {
        // The service is looked up only once. If it is null, every call returns home 0 and room 0.
        familyService = (AbsRelationService) MicroServiceManager.getInstance()
                .findServiceByInterface(AbsRelationService.class.getName());
    }

    public static FamilyManager getInstance() {
        return FamilyManager.Holder.INSTANCE;
    }

    public Pair<Long, Long> getHomeIdAndRoomId(String devId) {
        long homeId = 0l;
        long roomId = 0l;
        if (familyService != null) {
            homeId = familyService.getCurrentGid();
            SubSpaceBean relationSpaceByDevice = BusinessInjectManager.getInstance().getRelationCacheByGid().getSubSpaceByDevice(homeId, devId);
            roomId = relationSpaceByDevice == null ? 0l : relationSpaceByDevice.getSpaceId();
        }

        return new Pair<>(homeId, roomId);
    }

    /**
     * The instance is created only when getInstance first touches this holder, and class
     * initialisation runs that creation once.
     */
    static class Holder {
        static final FamilyManager INSTANCE = new FamilyManager();
    }
}
