// This file stands in for the vendor lighting SDK (com.tuya.sdk.home.cache.TuyaHomeCache).
package com.tuya.sdk.home.cache;

import com.tuya.smart.home.sdk.bean.HomeBean;

import java.util.HashMap;
import java.util.Map;

/** Homes (projects) as last loaded from the cloud. */
public class TuyaHomeCache {
    private static final TuyaHomeCache INSTANCE = new TuyaHomeCache();
    private final Map<Long, HomeBean> homes = new HashMap<>();

    public static TuyaHomeCache getInstance() {
        return INSTANCE;
    }

    public synchronized HomeBean getHome(long homeId) {
        return homes.get(homeId);
    }

    public synchronized void putHome(HomeBean home) {
        homes.put(home.getHomeId(), home);
    }

    public synchronized void removeHome(long homeId) {
        homes.remove(homeId);
    }
}
