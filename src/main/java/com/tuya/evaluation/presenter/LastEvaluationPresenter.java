/*
 * Backs the screen that shows a user's earlier evaluation of a device. The constructor reads the
 * device id and the serialized evaluation from the intent and records the open time in seconds.
 * showLastEvaluation gives the view both the device record and the evaluation. update reopens the
 * rating screen with the same extras, so editing starts from that evaluation. onDestroy logs the
 * viewing time.
 */
package com.tuya.evaluation.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tuya.evaluation.activity.EvaluationDeviceActivity;
import com.tuya.evaluation.bean.UserEvaluationBean;
import com.tuya.evaluation.utils.StatUtils;
import com.tuya.evaluation.view.ILastEvaluationView;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.syteno.stencil.utils.ActivityUtils;

public class LastEvaluationPresenter extends BasePresenter {

    private Context context;
    private ILastEvaluationView view;
    private String deviceId;

    private UserEvaluationBean userEvaluationBean;
    private long openTime;

    public LastEvaluationPresenter(Context context, ILastEvaluationView view,
                                   Intent intent) {
        this.context = context;
        this.view = view;
        deviceId = intent.getStringExtra("deviceId");
        userEvaluationBean = (UserEvaluationBean) intent.getSerializableExtra("lastEvaluation");
        openTime = System.currentTimeMillis() / 1000L;
    }

    public void showLastEvaluation() {
        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(deviceId);
        view.showChoose(deviceBean, userEvaluationBean);
    }

    public void update() {
        Intent intent = new Intent(context, EvaluationDeviceActivity.class);
        intent.putExtra("deviceId", deviceId);
        intent.putExtra("lastEvaluation", userEvaluationBean);
        // context must be an Activity for this cast; the arguments match the other launches of
        // these screens.
        ActivityUtils.startActivity((Activity) context, intent, 3, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        long endTime = System.currentTimeMillis() / 1000L;
        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(deviceId);
        // Logged only when the device record still exists; for example, opened at 500 and
        // destroyed at 530 logs 30 seconds.
        if (openTime > 0 && endTime > 0 && deviceBean != null) {
            StatUtils.pushViewLastEvaluationLog(deviceBean.getProductId(), endTime - openTime);
        }
    }

}
