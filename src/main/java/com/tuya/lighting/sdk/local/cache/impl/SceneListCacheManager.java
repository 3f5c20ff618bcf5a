/*
 * Caches a list of SceneBean objects through the base cache under the key scene_list_in_area.
 */
package com.tuya.lighting.sdk.local.cache.impl;

import com.tuya.smart.home.sdk.bean.scene.SceneBean;

import java.util.List;

public class SceneListCacheManager extends AbsLocalCacheManager<List<SceneBean>> {

    public SceneListCacheManager() {
        super("scene_list_in_area");
    }
}
