/*
 * Looks up the result of a device task by its id through one asynchronous, session-bound API call,
 * whose response is parsed into DeviceTaskResultBean and handed to the listener.
 */
package com.tuya.sdk.lighting_sdk;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.lighting.sdk.bean.DeviceTaskResultBean;

public class DeviceTaskResultRequest extends Business {

    public void queryTaskResult(String taskId, Business.ResultListener<DeviceTaskResultBean> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.cl.device.task.result.get", "1.0");
        apiParams.putPostData("taskId", taskId);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, DeviceTaskResultBean.class, listener);
    }

}
