// This file stands in for the vendor lighting SDK (com.tuya.smart.businessinject.api.bean.SubSpaceBean).
package com.tuya.smart.businessinject.api.bean;

/** A sub-space (room) of a home. */
public class SubSpaceBean {
    private final long spaceId;

    public SubSpaceBean(long spaceId) {
        this.spaceId = spaceId;
    }

    public long getSpaceId() {
        return spaceId;
    }
}
