/*
 * Takes the task id from a save-to-group response and asks DeviceTaskResultRequest for that task's
 * result. It passes the bean, or the error code and message, to the callback. Each execute call
 * sends a new query.
 */
package com.tuya.sdk.lighting_sdk;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.lighting.sdk.bean.DeviceTaskResultBean;
import com.tuya.smart.sdk.bean.SaveDeviceToGroupResp;

/** Turns the response of saving devices into the result of its task. */
public class SaveDeviceResultDeal {
    private final SaveDeviceToGroupResp resp;

    public SaveDeviceResultDeal(SaveDeviceToGroupResp resp) {
        this.resp = resp;
    }

    public void execute(final ITuyaResultCallback<DeviceTaskResultBean> callback) {
        // resp must not be null, because its task id is read straight away.
        new DeviceTaskResultRequest().queryTaskResult(resp.getTaskId(), new Business.ResultListener<DeviceTaskResultBean>() {
            @Override
            public void onFailure(BusinessResponse response, DeviceTaskResultBean bean, String apiName) {
                callback.onError(response.getErrorCode(), response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, DeviceTaskResultBean bean, String apiName) {
                // The bean is passed on without any checks.
                callback.onSuccess(bean);
            }
        });
    }
}
