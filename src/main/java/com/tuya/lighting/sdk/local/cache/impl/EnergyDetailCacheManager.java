/*
 * Caches one EnergyAreaDetailBean under the base key "energy_details", using inherited behavior.
 */
package com.tuya.lighting.sdk.local.cache.impl;

import com.tuya.smart.lighting.sdk.bean.EnergyAreaDetailBean;

public class EnergyDetailCacheManager extends AbsLocalCacheManager<EnergyAreaDetailBean> {

    public EnergyDetailCacheManager() {
        super("energy_details");
    }
}
