package com.tuya.sdk.lighting_sdk;

import com.tuya.smart.home.sdk.bean.SimpleAreaBean;
import com.tuya.smart.lighting.sdk.area.bean.AreaListInProjectResponse;
import com.tuya.smart.lighting.sdk.bean.AreaBean;
import com.tuya.smart.sdk.api.area.ITuyaLightingAreaCacheDisposeManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Areas by parent area (0 = a project's top level), as last loaded, and a summary of each area. */
public class AreaCacheDisposeManager implements ITuyaLightingAreaCacheDisposeManager {
    private static final AreaCacheDisposeManager INSTANCE = new AreaCacheDisposeManager();
    private final Map<Long, List<AreaBean>> subAreas = new HashMap<>();
    private final Map<Long, SimpleAreaBean> areaInfos = new HashMap<>();

    public static AreaCacheDisposeManager getInstance() {
        return INSTANCE;
    }

    @Override
    public synchronized List<AreaBean> getSubAreaBeans(long parentAreaId) {
        return subAreas.get(parentAreaId);
    }

    @Override
    public synchronized void setSubAreaBean(long parentAreaId, List<AreaBean> areas) {
        subAreas.put(parentAreaId, new ArrayList<>(areas));
        for (AreaBean area : areas) {
            SimpleAreaBean info = areaInfos.get(area.getAreaId());
            if (info == null) {
                info = new SimpleAreaBean();
                areaInfos.put(area.getAreaId(), info);
            }
            info.setAreaId(area.getAreaId());
            info.setParentAreaId(parentAreaId);
            info.setName(area.getName());
        }
    }

    @Override
    public synchronized AreaListInProjectResponse getAreaListInProjectResponse(long projectId) {
        List<AreaBean> top = subAreas.get(0L);
        if (top == null) {
            return null;
        }
        AreaListInProjectResponse response = new AreaListInProjectResponse();
        response.setList(new ArrayList<>(top));
        return response;
    }

    @Override
    public synchronized List<SimpleAreaBean> getProjectAllAreas(long projectId) {
        return new ArrayList<>(areaInfos.values());
    }

    @Override
    public synchronized SimpleAreaBean getCurrentAreaInfo(long areaId) {
        return areaInfos.get(areaId);
    }
}
