/*
 * Drawing calls that the evaluation screen offers its presenter, implemented by
 * EvaluationDeviceActivity. In that implementation, the first flag of showLastEvaluation decides
 * whether labels given earlier through setLastLabels are pre-checked.
 */
package com.tuya.evaluation.view;

import com.tuya.evaluation.bean.EvaluationLabelBean;
import com.tuya.evaluation.bean.LabelsBean;
import com.tuya.evaluation.bean.UserEvaluationBean;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

public interface IEvaluationDeviceView {
    void showLastEvaluation(UserEvaluationBean evaluation, EvaluationLabelBean labels, boolean first);

    void showScore(int score);

    void setLastLabels(List<LabelsBean> labels);

    void refreshRecommendedView(UserEvaluationBean evaluation);

    void showTitle(DeviceBean deviceBean);

    void showLevelDesc(String desc);

    void setCommitEnable(boolean enable);

    void finishWindow();
}
