/*
 * Caches an ArrayList of EnergyAreaDetailBean under the base key "energy_detail_list", with
 * inherited behavior.
 */
package com.tuya.lighting.sdk.local.cache.impl;

import com.tuya.smart.lighting.sdk.bean.EnergyAreaDetailBean;

import java.util.ArrayList;

public class EnergyDetailListCacheManager extends AbsLocalCacheManager<ArrayList<EnergyAreaDetailBean>> {

    public EnergyDetailListCacheManager() {
        super("energy_detail_list");
    }
}
