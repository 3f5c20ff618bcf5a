/*
 * Caches a list of GroupBean under the base key "group_bean_list", using inherited behavior.
 */
package com.tuya.lighting.sdk.local.cache.impl;

import com.tuya.smart.sdk.bean.GroupBean;

import java.util.List;

public class GroupBeanListCacheManager extends AbsLocalCacheManager<List<GroupBean>> {

    public GroupBeanListCacheManager() {
        super("group_bean_list");
    }
}
