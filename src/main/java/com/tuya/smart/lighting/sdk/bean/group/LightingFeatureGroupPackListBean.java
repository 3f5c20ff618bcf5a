/*
 * Wraps a list of group packs in one object; the getter and setter pass the list reference through
 * unchanged.
 */
package com.tuya.smart.lighting.sdk.bean.group;

import java.util.List;

/**
 * 商用化组列表
 *
 */

public class LightingFeatureGroupPackListBean {

    private List<LightingFeatureGroupPackBean> list;

    public List<LightingFeatureGroupPackBean> getList() {
        return list;
    }

    public void setList(List<LightingFeatureGroupPackBean> list) {
        this.list = list;
    }
}
