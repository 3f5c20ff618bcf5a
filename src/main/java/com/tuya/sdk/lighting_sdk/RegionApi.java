/*
 * Fetches the region list with one asynchronous version-1.0 request, parses the items as
 * LightingRegionListBean and hands them to the caller's listener.
 */
package com.tuya.sdk.lighting_sdk;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.lighting.sdk.bean.LightingRegionListBean;

import java.util.ArrayList;

public class RegionApi extends Business {
    public void getRegionList(ResultListener<ArrayList<LightingRegionListBean>> listener) {
        asyncArrayList(new ApiParams("tuya.m.cl.region.list", "1.0"), LightingRegionListBean.class, listener);
    }
}
