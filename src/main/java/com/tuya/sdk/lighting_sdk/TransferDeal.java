/*
 * execute turns its argument into a string id and fetches that pack from the cloud. On success it
 * reparses the whole response as GroupPackBeanExt instead of using the GroupPackBean the listener
 * received. The parsed pack is set on this task and propagated before the next step starts.
 */
package com.tuya.sdk.lighting_sdk;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.network.util.ParseHelper;
import com.tuya.smart.lighting.sdk.bean.GroupPackBean;
import com.tuya.smart.lighting.sdk.bean.GroupPackBeanExt;
import com.tuya.smart.lighting.sdk.impl.DefaultDeviceTransferListener;

/** Head of the edit-pack chain: loads the pack (started with its id), then hands it to the following steps. */
public class TransferDeal extends GroupTransferTask<Object> {

    public TransferDeal(long homeId, String name, DefaultDeviceTransferListener listener) {
        // Starts with group id 0 and no device ids, and keeps the name in the inherited name
        // field.
        super(homeId, 0, null, listener);
        this.name = name;
    }

    @Override
    public int execute(final Object packId) {
        business.getGroupPackage(String.valueOf(packId), new Business.ResultListener<GroupPackBean>() {
            @Override
            public void onFailure(BusinessResponse response, GroupPackBean bean, String apiName) {
                // Message first, then code, as in GroupRemoveDeal; the chain stops here.
                listener.onError(response.getErrorMsg(), response.getErrorCode());
            }

            @Override
            public void onSuccess(BusinessResponse response, GroupPackBean bean, String apiName) {
                GroupPackBeanExt pack = ParseHelper.parser(response, GroupPackBeanExt.class, null);
                setGroupPackage(pack);
                // Setting and propagating the pack both happen before startTransfer, so the next
                // step starts only after the pack has been handed on.
                propagateGroupPackage(pack);
                // The next step receives the original pack id, not the pack.
                getTransferListener().startTransfer(packId);
            }
        });
        // Returns 0 at once; the outcome arrives through the listener.
        return 0;
    }
}
