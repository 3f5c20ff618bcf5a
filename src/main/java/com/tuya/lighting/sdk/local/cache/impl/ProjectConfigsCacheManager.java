/*
 * Caches a list of LightingProjectConfigsBean objects through the base cache under the key
 * project_config.
 */
package com.tuya.lighting.sdk.local.cache.impl;

import com.tuya.smart.lighting.sdk.bean.LightingProjectConfigsBean;

import java.util.ArrayList;

public class ProjectConfigsCacheManager extends AbsLocalCacheManager<ArrayList<LightingProjectConfigsBean>> {
    public ProjectConfigsCacheManager() {
        super("project_config");
    }
}
