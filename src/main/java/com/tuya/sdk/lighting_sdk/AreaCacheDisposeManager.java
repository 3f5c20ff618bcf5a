/*
 * Caches the area tree of lighting projects as lists are loaded. Each setSubAreaBean call replaces
 * one parent's list, and from it the cache derives a SimpleAreaBean summary and an owning project
 * id for every listed area. The three maps stay in step: an area that drops out of its parent's
 * list loses its summary, its project link and its own children, recursively. A parent whose
 * project is not yet known is taken to be the project, so a project's top level must be set before
 * its deeper levels. Every overridden method is synchronized on the single instance.
 */
package com.tuya.sdk.lighting_sdk;

import com.tuya.smart.home.sdk.bean.SimpleAreaBean;
import com.tuya.smart.lighting.sdk.area.bean.AreaListInProjectResponse;
import com.tuya.smart.lighting.sdk.bean.AreaBean;
import com.tuya.smart.sdk.api.area.ITuyaLightingAreaCacheDisposeManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Areas by parent area (a project's top level under the project id), as last loaded, a summary of
 * each area and the project each area belongs to. A parent that is no known area is the project.
 */
public class AreaCacheDisposeManager implements ITuyaLightingAreaCacheDisposeManager {
    private static final AreaCacheDisposeManager INSTANCE = new AreaCacheDisposeManager();
    /**
     * Keyed by parent id; each value is a copy of the list passed in, so later edits to a caller's
     * list do not reach the cache.
     */
    private final Map<Long, List<AreaBean>> subAreas = new HashMap<>();
    private final Map<Long, SimpleAreaBean> areaInfos = new HashMap<>();
    /**
     * Maps an area id to its project id; it also tells whether a parent id is a known area.
     */
    private final Map<Long, Long> areaProjects = new HashMap<>();

    public static AreaCacheDisposeManager getInstance() {
        return INSTANCE;
    }

    @Override
    public synchronized List<AreaBean> getSubAreaBeans(long parentAreaId) {
        return subAreas.get(parentAreaId);
    }

    @Override
    public synchronized void setSubAreaBean(long parentAreaId, List<AreaBean> areas) {
        Long projectId = areaProjects.get(parentAreaId);
        if (projectId == null) {
            projectId = parentAreaId;
        }
        // put returns the previous list, and what is left after removing the new entries are the
        // areas that left this parent. Example: old [A, B] and new [A] leave [B], so B and
        // everything below it are dropped.
        List<AreaBean> gone = subAreas.put(parentAreaId, new ArrayList<>(areas));
        if (gone != null) {
            gone.removeAll(areas);
            for (AreaBean area : gone) {
                dropArea(area.getAreaId());
            }
        }
        for (AreaBean area : areas) {
            SimpleAreaBean info = areaInfos.get(area.getAreaId());
            if (info == null) {
                info = new SimpleAreaBean();
                areaInfos.put(area.getAreaId(), info);
            }
            info.setAreaId(area.getAreaId());
            // Top-level areas get parent 0, because projectId equals parentAreaId only when the
            // parent was not a known area.
            info.setParentAreaId(projectId == parentAreaId ? 0L : parentAreaId);
            info.setName(area.getName());
            areaProjects.put(area.getAreaId(), projectId);
        }
    }

    /** Forgets an area that left its parent's list, with the areas below it. */
    private void dropArea(long areaId) {
        areaInfos.remove(areaId);
        areaProjects.remove(areaId);
        List<AreaBean> children = subAreas.remove(areaId);
        if (children != null) {
            for (AreaBean child : children) {
                dropArea(child.getAreaId());
            }
        }
    }

    @Override
    public synchronized AreaListInProjectResponse getAreaListInProjectResponse(long projectId) {
        // Null when the project's top level was never set; otherwise the response holds a copy of
        // that list.
        List<AreaBean> top = subAreas.get(projectId);
        if (top == null) {
            return null;
        }
        AreaListInProjectResponse response = new AreaListInProjectResponse();
        response.setList(new ArrayList<>(top));
        return response;
    }

    @Override
    public synchronized List<SimpleAreaBean> getProjectAllAreas(long projectId) {
        List<SimpleAreaBean> areas = new ArrayList<>();
        for (Map.Entry<Long, SimpleAreaBean> entry : areaInfos.entrySet()) {
            // Long.valueOf makes equals compare values, and an area with no project entry never
            // matches.
            if (Long.valueOf(projectId).equals(areaProjects.get(entry.getKey()))) {
                areas.add(entry.getValue());
            }
        }
        return areas;
    }

    @Override
    public synchronized SimpleAreaBean getCurrentAreaInfo(long areaId) {
        return areaInfos.get(areaId);
    }
}
