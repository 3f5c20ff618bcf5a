/*
 * Caches a single HomeBean through the base cache under the key project_info.
 */
package com.tuya.lighting.sdk.local.cache.impl;

import com.tuya.smart.home.sdk.bean.HomeBean;

public class ProjectInfoCacheManager extends AbsLocalCacheManager<HomeBean> {

    public ProjectInfoCacheManager() {
        super("project_info");
    }
}
