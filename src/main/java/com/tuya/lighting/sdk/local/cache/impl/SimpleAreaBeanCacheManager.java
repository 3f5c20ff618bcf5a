/*
 * Caches a list of SimpleAreaBean objects through the base cache under the key simple_area_list.
 */
package com.tuya.lighting.sdk.local.cache.impl;

import com.tuya.smart.home.sdk.bean.SimpleAreaBean;

import java.util.List;

public class SimpleAreaBeanCacheManager extends AbsLocalCacheManager<List<SimpleAreaBean>> {

    public SimpleAreaBeanCacheManager() {
        super("simple_area_list");
    }
}
