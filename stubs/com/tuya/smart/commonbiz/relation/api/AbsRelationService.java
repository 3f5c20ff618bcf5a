// This file stands in for the vendor lighting SDK (com.tuya.smart.commonbiz.relation.api.AbsRelationService).
package com.tuya.smart.commonbiz.relation.api;

import com.tuya.smart.api.service.MicroService;

/** The current relation (home / project) of the app. */
public abstract class AbsRelationService extends MicroService {
    public abstract long getCurrentGid();

    public abstract void shiftCurrentRelation(long gid, String name);
}
