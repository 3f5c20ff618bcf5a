/*
 * Single call that fills the last-evaluation screen with a device and its evaluation.
 */
package com.tuya.evaluation.view;

import com.tuya.evaluation.bean.UserEvaluationBean;
import com.tuya.smart.sdk.bean.DeviceBean;

public interface ILastEvaluationView {
    void showChoose(DeviceBean deviceBean, UserEvaluationBean evaluation);
}
