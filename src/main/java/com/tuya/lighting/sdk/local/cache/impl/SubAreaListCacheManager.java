/*
 * Caches a list of AreaBean objects through the base cache under the key sub_area_list.
 */
package com.tuya.lighting.sdk.local.cache.impl;

import com.tuya.smart.lighting.sdk.bean.AreaBean;

import java.util.List;

public class SubAreaListCacheManager extends AbsLocalCacheManager<List<AreaBean>> {

    public SubAreaListCacheManager() {
        super("sub_area_list");
    }
}
