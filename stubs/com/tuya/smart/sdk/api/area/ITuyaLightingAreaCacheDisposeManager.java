// This file stands in for the vendor lighting SDK (com.tuya.smart.sdk.api.area.ITuyaLightingAreaCacheDisposeManager).
package com.tuya.smart.sdk.api.area;

import com.tuya.smart.home.sdk.bean.SimpleAreaBean;
import com.tuya.smart.lighting.sdk.area.bean.AreaListInProjectResponse;
import com.tuya.smart.lighting.sdk.bean.AreaBean;

import java.util.List;

public interface ITuyaLightingAreaCacheDisposeManager {
    List<AreaBean> getSubAreaBeans(long parentAreaId);

    void setSubAreaBean(long parentAreaId, List<AreaBean> areas);

    AreaListInProjectResponse getAreaListInProjectResponse(long projectId);

    List<SimpleAreaBean> getProjectAllAreas(long projectId);

    SimpleAreaBean getCurrentAreaInfo(long areaId);
}
