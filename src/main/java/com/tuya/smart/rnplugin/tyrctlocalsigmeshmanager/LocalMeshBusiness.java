/*
 * Wraps one backend request that looks up a local id, sending devId and meshId as POST fields and
 * delivering the response to the listener typed as a String.
 */
package com.tuya.smart.rnplugin.tyrctlocalsigmeshmanager;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;

public class LocalMeshBusiness extends Business {

    public void getLocalId(String devId, String meshId, ResultListener<String> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.cl.group.get.localid", "1.0");
        apiParams.putPostData("devId", devId);
        apiParams.putPostData("meshId", meshId);
        asyncRequest(apiParams, String.class, listener);
    }
}
