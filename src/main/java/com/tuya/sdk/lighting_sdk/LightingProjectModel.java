/*
 * Sends project-scoped requests for the one project id fixed at construction: area lists, the
 * project's area list, limit info and a DP transfer table. Most methods pass the id to
 * HomeInfoLoader and turn its Business.ResultListener replies into calls on the listener or
 * callback given to them. fetchAreaList goes through AreaApi instead and hands the raw listener
 * straight over. loadDpTransferData returns nothing to its caller. It stores its result in the
 * shared DpTransferTable, where other code can read it.
 */
package com.tuya.sdk.lighting_sdk;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.lighting.sdk.api.IAreaRequestListener;
import com.tuya.smart.lighting.sdk.area.bean.AreaListInProjectResponse;
import com.tuya.smart.lighting.sdk.bean.AreaBean;
import com.tuya.smart.lighting.sdk.bean.DpTransferBean;
import com.tuya.smart.lighting.sdk.bean.LimitInfoBean;

import java.util.ArrayList;

/**
 * 本地model，负责网络请求和数据存取
 */
public class LightingProjectModel {
    public static final String TAG = "LightingProjectKitModel";

    /**
     * Fixed at construction and sent with every project request made here.
     */
    public final long projectId;

    public final HomeInfoLoader api = new HomeInfoLoader();

    public final AreaApi areaApi = new AreaApi();

    public AreaApi getAreaApi() {
        return areaApi;
    }


    public LightingProjectModel(long projectId) {
        this.projectId = projectId;
    }

    /**
     * There is no callback. A failure is only logged, so the table keeps whatever it held before.
     * A success replaces the entry under DP_TRANSFER_TABLE.
     */
    public void loadDpTransferData() {
        getApi().getDpTransferData(new Business.ResultListener<DpTransferBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, DpTransferBean o, String s) {
                L.e(TAG,"getDpTransferData failed:" + businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, DpTransferBean o, String s) {
                DpTransferTable.getInstance().put(DpTransferTable.DP_TRANSFER_TABLE, o);
            }
        });
    }
    public HomeInfoLoader getApi() {
        return api;
    }

    public void requestAreaList(IAreaRequestListener listener) {
        // The listener is called without a null check, unlike in getAreaListInProject and
        // getLimitInfo, so it must not be null.
        getApi().getAreaList(projectId, new Business.ResultListener<ArrayList<AreaBean>>() {
            @Override
            public void onFailure(BusinessResponse errorResponse, ArrayList<AreaBean> errorResult, final String errorMsg) {
                listener.onError(errorResponse.getErrorCode(), errorResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, final ArrayList<AreaBean> listBeans, String errorMsg) {
                listener.onSuccess(listBeans);
            }
        });
    }

    public void fetchAreaList(final Business.ResultListener<ArrayList<AreaBean>> listener) {
        // Uses AreaApi rather than HomeInfoLoader, with a fixed second argument of 0. Success and
        // failure go straight to the listener with no translation.
        getAreaApi().getAreaList(projectId, 0, listener);
    }


    public void getAreaListInProject(boolean localFirst,final boolean enabled, ITuyaResultCallback<AreaListInProjectResponse> callback) {
        // enabled is passed before localFirst, the reverse of this method's own parameter order. A
        // null callback is allowed, and the result is then discarded.
        getApi().getAreaListInProject(projectId,enabled,localFirst,new Business.ResultListener<AreaListInProjectResponse>() {
            @Override
            public void onFailure(BusinessResponse errorResponse, AreaListInProjectResponse errorResult, final String errorMsg) {
                if(callback!=null) {
                    callback.onError(errorResponse.getErrorCode(), errorResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, final AreaListInProjectResponse result, String errorMsg) {
                if(callback!=null) {
                    callback.onSuccess(result);
                }

            }
        });
    }

    /**
     * 获取项目规格
     */
    public void getLimitInfo(final ITuyaResultCallback<LimitInfoBean> callback) {
        // Error code and message come from the response. A null callback simply drops the result.
        api.getLimitInfo(projectId, new Business.ResultListener<LimitInfoBean>() {
            @Override
            public void onFailure(BusinessResponse errorResponse, LimitInfoBean errorResult, final String errorMsg) {
                if (callback != null) {
                    callback.onError(errorResponse.getErrorCode(), errorResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, LimitInfoBean listBeans, String errorMsg) {
                if (callback != null) {
                    callback.onSuccess(listBeans);
                }
            }
        });
    }
}
