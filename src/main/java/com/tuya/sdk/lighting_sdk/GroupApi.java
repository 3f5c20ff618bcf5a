/*
 * Fetches one group by id from the cloud; the listener gets the reply parsed into a GroupBean, or
 * the failure.
 */
package com.tuya.sdk.lighting_sdk;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.sdk.bean.GroupBean;

public class GroupApi extends Business {
    public void getGroupInfo(long groupId, ResultListener<GroupBean> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.cl.group.get", "1.0");
        apiParams.putPostData("groupId", groupId);
        asyncRequest(apiParams, GroupBean.class, listener);
    }
}
