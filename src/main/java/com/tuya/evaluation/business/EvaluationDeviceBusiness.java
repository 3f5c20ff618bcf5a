/*
 * Wraps two network calls that need a session: one fetches the evaluation label list as an
 * ArrayList of EvaluationLabelBean, and the other submits a device rating.
 */
package com.tuya.evaluation.business;

import com.tuya.evaluation.bean.EvaluationLabelBean;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;

import java.util.ArrayList;
import java.util.List;

public class EvaluationDeviceBusiness extends Business {

    private static final String labelsApi = "tuya.app.bach.evaluation.labels.query";
    private static final String updateApi = "tuya.m.app.dev.evaluate.update";

    public void getEvaluationLabels(ResultListener<ArrayList<EvaluationLabelBean>> listener) {
        ApiParams apiParams = new ApiParams(labelsApi, "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("bizSpace", "tuya_app");
        asyncArrayList(apiParams, EvaluationLabelBean.class, listener);
    }

    /**
     * Each argument is posted as its own field rather than wrapped in one JSON string. labels
     * carries label ids only. The reply is parsed only as Object, so callers learn success or
     * failure but get no typed data.
     */
    public void updateEvaluation(String productId, String devId, Integer score, List<String> labels, Integer recommend,
                                 ResultListener responseListener) {
        ApiParams params = new ApiParams(updateApi, "1.0");
        params.setSessionRequire(true);
        params.putPostData("productId", productId);
        params.putPostData("devId", devId);
        params.putPostData("score", score);
        params.putPostData("labels", labels);
        params.putPostData("recommend", recommend);

        asyncRequest(params, Object.class, responseListener);
    }
}
