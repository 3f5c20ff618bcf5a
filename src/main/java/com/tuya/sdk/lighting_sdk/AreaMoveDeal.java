/*
 * Sends the step's device list to the cloud to be moved into the area, and reports progress and
 * the cloud's summary to the transfer listener. It never hands a result to a following step.
 */
package com.tuya.sdk.lighting_sdk;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.lighting.sdk.bean.TransferResultSummary;
import com.tuya.smart.lighting.sdk.impl.DefaultDeviceTransferListener;

import java.util.List;

/** Last step of a transfer into an area: the cloud moves the devices, the listener gets the summary. */
public class AreaMoveDeal extends BaseDeviceTransferDeal<Object> {
    private final AreaApi areaApi = new AreaApi();

    public AreaMoveDeal(long homeId, long areaId, List<String> devIds, DefaultDeviceTransferListener listener) {
        super(homeId, areaId, devIds, listener);
    }

    @Override
    public int execute(Object data) {
        // groupId holds the area id given to the constructor, and resultDevices is the base
        // class's copy of devIds; the incoming data is not used.
        areaApi.transferDevices(homeId, groupId, resultDevices, new Business.ResultListener<TransferResultSummary>() {
            @Override
            public void onFailure(BusinessResponse response, TransferResultSummary summary, String apiName) {
                listener.onError(response.getErrorMsg(), response.getErrorCode());
            }

            @Override
            public void onSuccess(BusinessResponse response, TransferResultSummary summary, String apiName) {
                listener.onTransferStateChanged(100);
                listener.handleResult(summary);
            }
        });
        // Returns 0 at once; the outcome arrives later through the listener, with the error's
        // message before its code.
        return 0;
    }
}
