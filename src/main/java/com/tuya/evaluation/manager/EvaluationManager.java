/*
 * Picks which screen opens when a user wants to evaluate a device. The constructor links request
 * cancellation to the destroy event of the foreground activity. openEvaluationDialog shows a
 * full-page loader, checks the device id and the logged-in user's uid, and queries the last
 * evaluation. It then opens either the blank rating screen or the previous-evaluation screen,
 * hiding the loader on every path.
 */
package com.tuya.evaluation.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.tuya.evaluation.activity.EvaluationDeviceActivity;
import com.tuya.evaluation.activity.LastEvaluationActivity;
import com.tuya.evaluation.bean.UserEvaluationBean;
import com.tuya.evaluation.business.EvaluationBusiness;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.uispecs.component.ProgressUtils;
import com.tuya.smart.utils.ActivityStackUtil;
import com.syteno.stencil.utils.ActivityUtils;

public class EvaluationManager {

    private Context context;
    private String deviceId;
    private EvaluationBusiness evaluationBusiness;

    public EvaluationManager(Context context, String deviceId) {
        this.context = context;
        this.deviceId = deviceId;

        evaluationBusiness = new EvaluationBusiness();

        // The observer goes on whichever activity is in front at construction time, which need not
        // be context. If there is none, or it is not an AppCompatActivity, no lifecycle hook
        // cancels the pending query.
        Activity activity = ActivityStackUtil.getForeActivity();
        if (activity != null && activity instanceof AppCompatActivity) {
            AppCompatActivity app = (AppCompatActivity) activity;
            // Only onDestroy does work here; the other callbacks are empty overrides.
            app.getLifecycle().addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onDestroy(@NonNull LifecycleOwner owner) {
                    if (evaluationBusiness != null) {
                        evaluationBusiness.cancelAll();
                    }
                }

                @Override
                public void onCreate(@NonNull LifecycleOwner owner) {

                }

                @Override
                public void onStart(@NonNull LifecycleOwner owner) {

                }

                @Override
                public void onResume(@NonNull LifecycleOwner owner) {

                }

                @Override
                public void onPause(@NonNull LifecycleOwner owner) {

                }

                @Override
                public void onStop(@NonNull LifecycleOwner owner) {

                }
            });
        }

    }

    /**
     * context must be an Activity, because every launch below casts it. Each early return hides
     * the loader shown first, so no spinner is left on screen.
     */
    public void openEvaluationDialog() {
        ProgressUtils.showLoadingViewFullPage(context);
        if (TextUtils.isEmpty(deviceId)) {
            ProgressUtils.hideLoadingViewFullPage();
            return;
        }
        User user = TuyaHomeSdk.getUserInstance().getUser();
        String uid = null;
        if (user != null) {
            uid = user.getUid();
        }
        if (TextUtils.isEmpty(uid)) {
            ProgressUtils.hideLoadingViewFullPage();
            return;
        }


        evaluationBusiness.getLastEvaluation(uid, deviceId, new Business.ResultListener<UserEvaluationBean>() {
            @Override
            public void onFailure(BusinessResponse response, UserEvaluationBean user, String api) {
                Intent intent = new Intent(context, EvaluationDeviceActivity.class);
                intent.putExtra("deviceId", deviceId);
                ActivityUtils.startActivity((Activity) context, intent, 3, false);

                ProgressUtils.hideLoadingViewFullPage();
            }

            @Override
            public void onSuccess(BusinessResponse response, UserEvaluationBean user, String api) {
                // A null body also means there is no previous evaluation. Otherwise the bean
                // travels as the lastEvaluation extra, which the presenters read back with
                // getSerializableExtra.
                if (user == null) {
                    Intent intent = new Intent(context, EvaluationDeviceActivity.class);
                    intent.putExtra("deviceId", deviceId);
                    ActivityUtils.startActivity((Activity) context, intent, 3, false);
                } else {
                    Intent intent = new Intent(context, LastEvaluationActivity.class);
                    intent.putExtra("deviceId", deviceId);
                    intent.putExtra("lastEvaluation", user);
                    ActivityUtils.startActivity((Activity) context, intent, 3, false);
                }

                ProgressUtils.hideLoadingViewFullPage();
            }
        });

    }

}
