/*
 * Drives the rate-a-device screen. It keeps an editable copy of the evaluation and, when one
 * exists, the earlier evaluation to compare against. Star, label and recommend choices change the
 * copy, and diffEvaluation then enables commit only when the copy differs enough to send. Labels
 * are fetched once, cached, and matched to the current score to show its description. commit posts
 * the score, the label ids and the recommend value, and onDestroy logs how long the screen was
 * open.
 */
package com.tuya.evaluation.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tuya.evaluation.R;
import com.tuya.evaluation.bean.EvaluationLabelBean;
import com.tuya.evaluation.bean.LabelsBean;
import com.tuya.evaluation.bean.UserEvaluationBean;
import com.tuya.evaluation.business.EvaluationDeviceBusiness;
import com.tuya.evaluation.utils.StatUtils;
import com.tuya.evaluation.view.IEvaluationDeviceView;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.network.error.api.NetworkErrorHandler;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.uispecs.component.ProgressUtils;
import com.tuya.smart.uispecs.component.toast.TYToast;
import com.tuya.smart.uispecs.component.toast.core.ToastIcon;

import java.util.ArrayList;
import java.util.List;

public class EvaluationDevicePresenter extends BasePresenter {

    private Context context;
    private IEvaluationDeviceView iEvaluationDeviceView;
    private String deviceId;
    private EvaluationDeviceBusiness evaluationDeviceBusiness;

    /**
     * step is 1 until showEvaluation first runs, and that run passes step == 1 to the view; it is
     * 2 afterwards. showLastEvaluation sets it to 2 beforehand when an earlier evaluation exists,
     * so that path passes false.
     */
    private int step = 1;
    /**
     * Set while an update request is in flight, so repeated commit taps send only one request; the
     * failure callback clears it.
     */
    private boolean commiting = false;

    // 初始评价打开时间
    private long openTime;


    // 当前页面显示的数据
    private UserEvaluationBean currentUserEvaluationBean;
    // 上次评价的数据
    private UserEvaluationBean lastUserEvaluationBean;

    private ArrayList<EvaluationLabelBean> evaluationLabelBeans;

    public EvaluationDevicePresenter(Context context, IEvaluationDeviceView iEvaluationDeviceView,
                                     Intent intent) {
        this.context = context;
        this.iEvaluationDeviceView = iEvaluationDeviceView;

        deviceId = intent.getStringExtra("deviceId");

        lastUserEvaluationBean = (UserEvaluationBean) intent.getSerializableExtra("lastEvaluation");
        // Edits go to a clone, so the earlier evaluation stays unchanged for diffEvaluation to
        // compare against.
        if (lastUserEvaluationBean != null) {
            try {
                currentUserEvaluationBean = lastUserEvaluationBean.clone();
            } catch (Exception e) {
            }
        } else {
            currentUserEvaluationBean = new UserEvaluationBean();
        }

        evaluationDeviceBusiness = new EvaluationDeviceBusiness();

        // Stored in whole seconds. onDestroy subtracts it from its own seconds reading; for
        // example, opened at 1000 and destroyed at 1042 logs 42.
        openTime = System.currentTimeMillis() / 1000L;
    }

    //  如果有上次评价，先显示上次评价，再加载标签
    public void showLastEvaluation() {
        // The full-page loader shown here is hidden by the label request's callbacks.
        if (lastUserEvaluationBean != null) {
            step = 2;
            ProgressUtils.showLoadingViewFullPage(context);
            iEvaluationDeviceView.showLastEvaluation(currentUserEvaluationBean, null, false);
            getEvaluationLabels();

            iEvaluationDeviceView.showScore(lastUserEvaluationBean.getScore());
            iEvaluationDeviceView.setLastLabels(lastUserEvaluationBean.getLabels());
            iEvaluationDeviceView.refreshRecommendedView(lastUserEvaluationBean);
        }

        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(deviceId);
        iEvaluationDeviceView.showTitle(deviceBean);
        // This runs for both new and earlier evaluations, so the recommend buttons reflect the
        // editable copy.
        iEvaluationDeviceView.refreshRecommendedView(currentUserEvaluationBean);
    }

    public void getEvaluationLabels() {
        // Labels are requested once per presenter; later score changes reuse the cached list.
        if (evaluationLabelBeans == null) {
            evaluationDeviceBusiness.getEvaluationLabels(new Business.ResultListener<ArrayList<EvaluationLabelBean>>() {
                @Override
                public void onFailure(BusinessResponse response, ArrayList<EvaluationLabelBean> bizData, String api) {
                    ProgressUtils.hideLoadingViewFullPage();
                    NetworkErrorHandler.showErrorTip(context, response.errorCode, response.errorMsg);
                }

                @Override
                public void onSuccess(BusinessResponse response, ArrayList<EvaluationLabelBean> bizData, String api) {
                    ProgressUtils.hideLoadingViewFullPage();
                    evaluationLabelBeans = bizData;
                    showEvaluation();
                }
            });
        } else {
            showEvaluation();
        }
    }

    private void showEvaluation() {
        // Picks the first label group whose score equals the current score. If none matches, the
        // view is left unchanged, but step still moves to 2.
        for (EvaluationLabelBean bean : evaluationLabelBeans) {
            if (bean.getScore() == currentUserEvaluationBean.getScore()) {
                iEvaluationDeviceView.showLevelDesc(bean.getScoreDesc());
                iEvaluationDeviceView.showLastEvaluation(currentUserEvaluationBean, bean, step == 1);
                break;
            }
        }
        step = 2;

    }

    public void setSelectedLabels(List<LabelsBean> selectedLabelBeans) {
        currentUserEvaluationBean.setLabels(selectedLabelBeans);
        diffEvaluation();
    }


    /**
     * The tap is logged even when it repeats the current score. A new score clears the chosen
     * labels, both in the view and in the copy, then re-checks commit and shows the group for that
     * score.
     */
    public void selectStar(int score) {
        StatUtils.pushScoreLog(score);
        if (score == currentUserEvaluationBean.getScore()) {
            return;
        }

        iEvaluationDeviceView.setLastLabels(null);
        currentUserEvaluationBean.setScore(score);
        currentUserEvaluationBean.setLabels(null);
        diffEvaluation();
        getEvaluationLabels();
    }


    public void commit() {
        StatUtils.pushCommitLog();
        if (commiting) {
            return;
        }

        // Without a device record there is no product id to send, so the commit returns without
        // feedback.
        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(deviceId);
        if (deviceBean == null) {
            return;
        }

        // Only label ids are sent; a null label list becomes an empty list.
        List<String> strings = new ArrayList<>();
        if (currentUserEvaluationBean.getLabels() != null) {
            for (LabelsBean labelsBean : currentUserEvaluationBean.getLabels()) {
                strings.add(labelsBean.getId());
            }
        }

        ProgressUtils.showLoadingViewFullPage(context);
        commiting = true;


        evaluationDeviceBusiness.updateEvaluation(deviceBean.getProductId(), deviceId,
                currentUserEvaluationBean.getScore(), strings, currentUserEvaluationBean.getRecommend(),
                new Business.ResultListener() {
                    @Override
                    public void onFailure(BusinessResponse response, Object bizData, String api) {
                        ProgressUtils.hideLoadingViewFullPage();

                        commiting = false;
                        NetworkErrorHandler.showErrorTip(context, response.errorCode, response.errorMsg);
                    }

                    @Override
                    public void onSuccess(BusinessResponse response, Object bizData, String api) {
                        ProgressUtils.hideLoadingViewFullPage();
                        TYToast.showIcon(context, context.getString(R.string.ty_device_detail_evaluation_submit_success), ToastIcon.RIGHT);
                        // The window closes two seconds after the success toast. commiting stays
                        // set on this path, so further taps are ignored until the window finishes.
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                iEvaluationDeviceView.finishWindow();
                            }
                        }, 2000L);
                    }
                });

    }

    /**
     * Type 1 toggles recommend between 2 and 0, and type 2 between 1 and 0, so picking one
     * replaces the other. For example, with recommend 1, type 1 gives 2, and type 1 again gives 0.
     * Other types leave the value unchanged but still log and refresh.
     */
    public void clickLike(int type) {
        if (type == 1) {
            if (currentUserEvaluationBean.getRecommend() == 2) {
                currentUserEvaluationBean.setRecommend(0);
            } else {
                currentUserEvaluationBean.setRecommend(2);
            }
        } else if (type == 2) {
            if (currentUserEvaluationBean.getRecommend() == 1) {
                currentUserEvaluationBean.setRecommend(0);
            } else {
                currentUserEvaluationBean.setRecommend(1);
            }
        }
        StatUtils.pushRecommendedLog(currentUserEvaluationBean.getRecommend());
        diffEvaluation();
        iEvaluationDeviceView.refreshRecommendedView(currentUserEvaluationBean);
    }

    private void diffEvaluation() {
        // With no earlier evaluation, commit needs only a positive score. Otherwise commit is
        // enabled by a changed score, then a changed recommend value, then a changed label set.
        if (lastUserEvaluationBean == null) {
            iEvaluationDeviceView.setCommitEnable(currentUserEvaluationBean.getScore() <= 0 ? false : true);
        } else {
            if (currentUserEvaluationBean.getScore() != lastUserEvaluationBean.getScore()) {
                iEvaluationDeviceView.setCommitEnable(true);
            } else if (currentUserEvaluationBean.getRecommend() != lastUserEvaluationBean.getRecommend()) {
                iEvaluationDeviceView.setCommitEnable(true);
            } else {
                iEvaluationDeviceView.setCommitEnable(isDiffEvaluation(currentUserEvaluationBean.getLabels(), lastUserEvaluationBean.getLabels()));
            }
        }

    }

    /**
     * Compares label sets by id, ignoring order. A null list counts as empty, a size difference is
     * a change, and otherwise each current id must appear in the other list. For example, [a,b]
     * against [b,a] is unchanged, and [a] against null is changed.
     */
    private boolean isDiffEvaluation(List<LabelsBean> currentLabels, List<LabelsBean> listLabels) {
        if ((currentLabels == null) && (listLabels == null)) {
            return false;
        }

        if (currentLabels == null) {
            currentLabels = new ArrayList<>();
        }
        if (listLabels == null) {
            listLabels = new ArrayList<>();
        }

        if ((currentLabels != null) && (listLabels != null)) {
            if (currentLabels.size() != listLabels.size()) {
                return true;
            }

            for (LabelsBean labelsBean : currentLabels) {
                boolean exist = false;
                for (LabelsBean labels : listLabels) {
                    if (TextUtils.equals(labelsBean.getId(), labels.getId())) {
                        exist = true;
                        break;
                    }
                }
                if (!exist) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        long endTime = System.currentTimeMillis() / 1000L;

        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(deviceId);
        // The duration is logged with the product id only when the device record is still found.
        if (openTime > 0 && endTime > 0 && deviceBean != null) {
            StatUtils.pushViewEvaluationCommitLog(deviceBean.getProductId(), endTime - openTime);
        }

        // Tears down the business object together with the presenter.
        evaluationDeviceBusiness.onDestroy();
    }

}
