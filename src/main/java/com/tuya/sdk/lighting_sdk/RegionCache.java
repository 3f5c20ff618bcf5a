/*
 * Process-wide holder of the region list. Both methods are synchronized and copy the list in and
 * out, so callers never hold the stored list itself.
 */
package com.tuya.sdk.lighting_sdk;

import java.util.ArrayList;
import java.util.List;

/** The region list as last loaded. */
public class RegionCache {
    private static final RegionCache INSTANCE = new RegionCache();
    private List<?> regions = new ArrayList<>();

    public static RegionCache getInstance() {
        return INSTANCE;
    }

    public synchronized List<?> getCachedRegionList() {
        return new ArrayList<>(regions);
    }

    public synchronized void cacheRegionList(List<?> list) {
        // null is stored as an empty list.
        regions = list == null ? new ArrayList<>() : new ArrayList<>(list);
    }
}
