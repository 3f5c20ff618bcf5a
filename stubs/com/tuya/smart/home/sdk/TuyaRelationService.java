// This file stands in for the vendor lighting SDK (com.tuya.smart.home.sdk.TuyaRelationService).
package com.tuya.smart.home.sdk;

import com.tuya.smart.commonbiz.relation.api.AbsRelationService;

/** The current relation (project) of the app, kept for the process. */
public class TuyaRelationService extends AbsRelationService {
    private static long currentGid;
    private static String currentName;

    @Override
    public synchronized long getCurrentGid() {
        return currentGid;
    }

    @Override
    public synchronized void shiftCurrentRelation(long gid, String name) {
        currentGid = gid;
        currentName = name;
    }

    public synchronized String getCurrentName() {
        return currentName;
    }
}
