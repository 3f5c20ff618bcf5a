// This file stands in for the vendor lighting SDK (com.tuya.smart.lighting.sdk.api.ITuyaAreaCache).
package com.tuya.smart.lighting.sdk.api;

import com.tuya.smart.lighting.sdk.bean.AreaBean;
import java.util.List;

public interface ITuyaAreaCache {
    void clear();

    AreaBean get(long areaId);

    List<AreaBean> getAll();

    void put(long areaId, AreaBean bean);

    void remove(long areaId);

    void put(List<AreaBean> areaBeans);
}
