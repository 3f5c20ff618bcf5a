/*
 * Asks the cloud API for the batch OTA gateway list of one home, scoped by setting the home id as
 * the request gid, and returns strings asynchronously.
 */
package com.tuya.sdk.lighting_sdk;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;

import java.util.ArrayList;

public class BatchOtaGatewayBusiness extends Business {
    public static final String BATCH_OTA_GATEWAY_GET = "tuya.m.device.batchota.gateway.get";

    public void getBatchOtaGateways(long homeId,
                                    ResultListener<ArrayList<String>> resultListener) {
        ApiParams apiParams = new ApiParams(BATCH_OTA_GATEWAY_GET, "1.0");
        apiParams.setGid(homeId);
        asyncArrayList(apiParams, String.class, resultListener);
    }
}
