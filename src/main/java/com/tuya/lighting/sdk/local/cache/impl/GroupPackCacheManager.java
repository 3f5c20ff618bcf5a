/*
 * Caches one GroupPackBean under the base key "group_pack" with inherited behavior.
 */
package com.tuya.lighting.sdk.local.cache.impl;

import com.tuya.smart.lighting.sdk.bean.GroupPackBean;

public class GroupPackCacheManager extends AbsLocalCacheManager<GroupPackBean> {

    public GroupPackCacheManager() {
        super("group_pack");
    }
}
