/*
 * Loads the region list through RegionApi and uses RegionCache as a fallback. A fresh list from
 * the network goes to the callback and is then written to the cache. When the request fails, the
 * callback gets the cached list, but only if the cache was non-empty when the call began.
 */
package com.tuya.sdk.lighting_sdk;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.lighting.sdk.bean.LightingRegionListBean;

import java.util.ArrayList;
import java.util.List;

public class LightingRegionRepository {

    public final RegionApi regionApi = new RegionApi();

    public RegionApi getRegionApi() {
        return regionApi;
    }

    /**
     * 获取区域列表并缓存
     */
    public void getRegionList(final ITuyaResultCallback<List<LightingRegionListBean>> callback) {
        // The snapshot is taken before the request starts, so the fallback uses the cache as it
        // stood at call time.
        final List cached = RegionCache.getInstance().getCachedRegionList();
        getRegionApi().getRegionList(new Business.ResultListener<ArrayList<LightingRegionListBean>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<LightingRegionListBean> locationBeans, String s) {
                // When the cache is missing or empty, the callback is never invoked on failure, so
                // the caller gets neither a success nor an error.
                if (cached != null && cached.size() > 0) {
                    if (callback != null) {
                        callback.onSuccess(cached);
                    }
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ArrayList<LightingRegionListBean> locationBeans, String s) {
                if (callback != null) {
                    callback.onSuccess(locationBeans);
                }
                // The cache is written after the callback has run, so the callback sees the fresh
                // list before it is stored.
                RegionCache.getInstance().cacheRegionList(locationBeans);
            }
        });
    }
}
