/*
 * Keeps area records in an insertion-ordered map keyed by area id, shared through a lazily created
 * singleton. Storing a list flattens the area tree recursively, so nested areas become entries of
 * their own. Reading one area rebuilds its direct children from the map by parent id, and removing
 * an area also drops its direct children. The map has no lock of its own.
 */
package com.tuya.sdk.lighting_sdk;

import com.tuya.smart.lighting.sdk.api.ITuyaAreaCache;
import com.tuya.smart.lighting.sdk.bean.AreaBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AreaCache implements ITuyaAreaCache {

    public static final String CACHE_NAME = "TuyaAreaCache";
    public static volatile AreaCache instance;

    public final Map<Long, AreaBean> areas;

    /**
     * Replaces the static instance with whatever cache the builder holds and uses the builder's
     * map as the store, so the caller keeps a live reference to that map.
     */
    public AreaCache(Builder builder) {
        instance = builder.cache;
        this.areas = builder.areas;
    }

    public static AreaCache getInstance() {
        if (null == instance) {
            synchronized (AreaCache.class) {
                if (null == instance) {
                    instance = new AreaCache();
                }
            }
        }
        return instance;
    }

    public AreaCache() {
        areas = new LinkedHashMap<>();
    }

    @Override
    public void clear() {
        areas.clear();
    }

    @Override
    public AreaBean get(long areaId) {
        // Returns null for an unknown id. Otherwise it overwrites the bean's child list with every
        // stored area whose parent id equals areaId. For example, with areas 1, 2 (parent 1) and 3
        // (parent 1), get(1) sets children [2, 3] in insertion order, and grandchildren are not
        // attached.
        AreaBean areaBean = areas.get(areaId);
        if (null == areaBean) {
            return null;
        }
        List<AreaBean> areas = new ArrayList<>();
        for (Map.Entry<Long, AreaBean> entry : this.areas.entrySet()) {
            if (entry.getValue().getParentAreaId() == areaId) {
                areas.add(entry.getValue());
            }
        }
        areaBean.setAreas(areas);
        return areaBean;
    }

    @Override
    public List<AreaBean> getAll() {
        // Copies into a new list so callers can change it without touching the map, though the
        // beans themselves are shared.
        List<AreaBean> all = new ArrayList<>();
        all.addAll(areas.values());
        return all;
    }

    @Override
    public void put(long areaId, AreaBean bean) {
        if (null == bean) {
            return;
        }
        areas.put(areaId, bean);
    }

    @Override
    public void remove(long areaId) {
        // Only direct children are dropped: for 1 → 2 → 3, remove(1) deletes 1 and 2 but leaves 3.
        // Removing through the iterator avoids a ConcurrentModificationException during the loop.
        areas.remove(areaId);
        for (Iterator<Map.Entry<Long, AreaBean>> iterator = areas.entrySet().iterator(); iterator.hasNext(); ) {
            AreaBean value = iterator.next().getValue();
            if (value.getParentAreaId() == areaId) {
                iterator.remove();
            }
        }
    }

    @Override
    public void put(List<AreaBean> areaBeans) {
        if (null == areaBeans) {
            return;
        }
        // Each area is stored under its own id, then its nested list is stored the same way, so a
        // whole tree ends up flat. A later bean with the same id replaces the earlier one, and a
        // null element throws.
        for (AreaBean area : areaBeans) {
            areas.put(area.getAreaId(), area);
            if (area.getAreas() != null && area.getAreas().size() > 0) {
                put(area.getAreas());
            }
        }
    }

    public static class Builder {

        public AreaCache cache;

        public Map<Long, AreaBean> areas;

        public AreaCache.Builder setCache(AreaCache cache) {
            this.cache = cache;
            return this;
        }

        public AreaCache.Builder setAreas(Map<Long, AreaBean> areas) {
            this.areas = areas;
            return this;
        }

        /**
         * Falls back to an empty LinkedHashMap so the built cache never holds a null map.
         */
        public AreaCache build() {
            if (null == areas) {
                areas = new LinkedHashMap<>();
            }
            return new AreaCache(this);
        }
    }
}
