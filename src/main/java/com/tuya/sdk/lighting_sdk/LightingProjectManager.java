/*
 * Loads the project list with a session-bound cloud request. On success it puts every returned
 * HomeBean into the shared TuyaHomeCache before handing the list to the caller. On failure the
 * cache is left alone and the callback gets the code and message.
 */
package com.tuya.sdk.lighting_sdk;

import com.tuya.sdk.home.cache.TuyaHomeCache;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback;
import com.tuya.smart.lighting.sdk.api.ILightingProjectManager;

import java.util.ArrayList;

/** The user's projects, from the cloud into the home cache. */
public class LightingProjectManager extends Business implements ILightingProjectManager {
    /**
     * Created when the class loads. getInstance and LightingProjectPlugin both return this same
     * object.
     */
    private static final LightingProjectManager INSTANCE = new LightingProjectManager();

    public static LightingProjectManager getInstance() {
        return INSTANCE;
    }

    @Override
    public void getProjectList(final ITuyaGetHomeListCallback callback) {
        ApiParams apiParams = new ApiParams("tuya.m.cl.project.list", "1.0");
        // The request is sent only with a user session.
        apiParams.setSessionRequire(true);
        asyncArrayList(apiParams, HomeBean.class, new ResultListener<ArrayList<HomeBean>>() {
            @Override
            public void onFailure(BusinessResponse response, ArrayList<HomeBean> homes, String apiName) {
                callback.onError(response.getErrorCode(), response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, ArrayList<HomeBean> homes, String apiName) {
                // The cache is filled before the callback runs, so the caller can read the
                // projects from TuyaHomeCache at once.
                for (HomeBean home : homes) {
                    TuyaHomeCache.getInstance().putHome(home);
                }
                callback.onSuccess(homes);
            }
        });
    }
}
