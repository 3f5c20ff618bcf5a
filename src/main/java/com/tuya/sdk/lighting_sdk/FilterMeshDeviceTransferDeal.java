/*
 * Transfer step that asks DeviceTransferManager to filter the device ids given at construction for
 * a home and group, then hands the returned filter groups to the transfer listener and finishes
 * the transfer. startTransfer is the entry point and returns at once; the outcome arrives later
 * through the listener.
 */
package com.tuya.sdk.lighting_sdk;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.lighting.sdk.bean.FilterGroup;
import com.tuya.smart.lighting.sdk.impl.DefaultDeviceTransferListener;
import com.tuya.smart.lighting.sdk.util.LightingLoggerHelper;

import java.util.List;

public class FilterMeshDeviceTransferDeal extends BaseDeviceTransferDeal {
    public static final String TAG = "FilterMeshDeviceTransferDeal";
    public final List<String> devIds;
    public final DeviceTransferManager transferManager;

    public FilterMeshDeviceTransferDeal(long homeId, long groupId, List devIds, DefaultDeviceTransferListener listener
    ) {
        super(homeId, groupId, devIds, listener);
        this.devIds = devIds;
        this.transferManager = DeviceTransferManager.getInstance();
    }

    @Override
    public void onTransferEnd() {

    }

    @Override
    public int startTransfer(Object object) {
        // The object must be a List; any other type makes this cast throw ClassCastException.
        return transferDevices((List<String>) object);
    }

    public int transferDevices(List<String> meshDevices) {
        LightingLoggerHelper.input(tag, meshDevices);
        // The request uses the devIds field set at construction; meshDevices is only logged.
        transferManager.filterMeshDevices(homeId, groupId, devIds, new Business.ResultListener<List<FilterGroup>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, List<FilterGroup> filterGroupBeanList, String s) {
                // A failure records the error message in resultList and reports message and code
                // to the listener; no transfer is started.
                resultList.add(businessResponse.getErrorMsg());
                listener.onError(businessResponse.getErrorMsg(), businessResponse.getErrorCode());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, List<FilterGroup> filterGroupBeanList, String s) {
                if (filterGroupBeanList != null && filterGroupBeanList.size() > 0) {
                    getTransferListener().startTransfer(filterGroupBeanList);
                    finishTransfer("ty_DJOcyunW34E8X9QfrHEssB87N8x3S4AL");
                } else {
                    getTransferListener().startTransfer(filterGroupBeanList);
                    finishTransfer("ty_DJOcyunW34E8X9QfrHEssB87N8x3S4AL");
                }
            }
        });
        // Returns 0 as soon as the request is queued, before any response.
        return 0;
    }

}
