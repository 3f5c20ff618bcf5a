/*
 * Queries the user's most recent evaluation of a device. The ids go into a map, fastjson turns it
 * into one JSON string, and that string is posted as the single inputJson field of a request that
 * needs a session. The reply is parsed into UserEvaluationBean and handed to the listener.
 */
package com.tuya.evaluation.business;

import com.alibaba.fastjson.JSON;
import com.tuya.evaluation.bean.UserEvaluationBean;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;

import java.util.HashMap;
import java.util.Map;

public class EvaluationBusiness extends Business {
    public final static String lastEvaluationApi = "tuya.app.bach.evaluation.query";

    public void getLastEvaluation(String uid, String gid, ResultListener<UserEvaluationBean> listener) {
        ApiParams apiParams = new ApiParams(lastEvaluationApi, "1.0");

        Map<String, String> parmMap = new HashMap<>();
        parmMap.put("bizSpace", "tuya_app");
        parmMap.put("uid", uid);
        // The gid argument is sent as targetId, and targetType is fixed to device, so callers must
        // pass a device id here.
        parmMap.put("targetId", gid);
        parmMap.put("targetType", "device");

        String prams = JSON.toJSONString(parmMap);

        apiParams.setSessionRequire(true);
        apiParams.putPostData("inputJson", prams);
        asyncRequest(apiParams, UserEvaluationBean.class, listener);
    }


}
