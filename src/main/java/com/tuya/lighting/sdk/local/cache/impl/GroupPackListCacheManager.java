/*
 * Binds the shared base cache to GroupPackListBean data under the key group_pack_list_in_area.
 */
package com.tuya.lighting.sdk.local.cache.impl;

import com.tuya.smart.lighting.sdk.bean.GroupPackListBean;

public class GroupPackListCacheManager extends AbsLocalCacheManager<GroupPackListBean> {
    public GroupPackListCacheManager() {
        super("group_pack_list_in_area");
    }
}
