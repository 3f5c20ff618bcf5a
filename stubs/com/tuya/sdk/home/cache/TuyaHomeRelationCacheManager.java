// This file stands in for the vendor lighting SDK (com.tuya.sdk.home.cache.TuyaHomeRelationCacheManager).
package com.tuya.sdk.home.cache;

import com.tuya.smart.home.sdk.api.IHomeCacheManager;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** Which devices, areas and groups belong to which home, area and mesh. */
public class TuyaHomeRelationCacheManager implements IHomeCacheManager {
    private static final TuyaHomeRelationCacheManager INSTANCE = new TuyaHomeRelationCacheManager();
    private final Map<String, Set<String>> relations = new HashMap<>();

    public static TuyaHomeRelationCacheManager getInstance() {
        return INSTANCE;
    }

    private synchronized void relate(String owner, String member) {
        Set<String> members = relations.get(owner);
        if (members == null) {
            members = new HashSet<>();
            relations.put(owner, members);
        }
        members.add(member);
    }

    /** Members of an owner key such as "home:1", "area:2", "mesh:m1". */
    public synchronized Set<String> getMembers(String owner) {
        Set<String> members = relations.get(owner);
        return members == null ? new HashSet<>() : new HashSet<>(members);
    }

    @Override
    public void addDevToHome(long homeId, String devId) {
        relate("home:" + homeId, "dev:" + devId);
    }

    @Override
    public void addDevToArea(String devId, long areaId) {
        relate("area:" + areaId, "dev:" + devId);
    }

    @Override
    public void addDevToMesh(String meshId, String devId) {
        relate("mesh:" + meshId, "dev:" + devId);
    }

    @Override
    public void addAreaBeanToHome(long homeId, long areaId) {
        relate("home:" + homeId, "area:" + areaId);
    }

    @Override
    public void addGroupToHome(long homeId, long groupId) {
        relate("home:" + homeId, "group:" + groupId);
    }

    @Override
    public void addGroupToMesh(String meshId, long groupId) {
        relate("mesh:" + meshId, "group:" + groupId);
    }
}
