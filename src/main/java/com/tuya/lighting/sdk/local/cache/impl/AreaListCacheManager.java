/*
 * Caches a list of AreaBean under the base key "area_list", using inherited behavior.
 */
package com.tuya.lighting.sdk.local.cache.impl;

import com.tuya.smart.lighting.sdk.bean.AreaBean;

import java.util.List;

public class AreaListCacheManager extends AbsLocalCacheManager<List<AreaBean>> {

    public AreaListCacheManager() {
        super("area_list");
    }
}
