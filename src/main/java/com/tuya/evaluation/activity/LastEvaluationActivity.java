/*
 * Read-only screen built in code. LastEvaluationPresenter, given this activity as its
 * ILastEvaluationView, fills it through showChoose with the device name, score, labels and
 * recommendation. The edit button hands control back to the presenter's update.
 */
package com.tuya.evaluation.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.tuya.evaluation.bean.LabelsBean;
import com.tuya.evaluation.bean.UserEvaluationBean;
import com.tuya.evaluation.presenter.LastEvaluationPresenter;
import com.tuya.evaluation.view.ILastEvaluationView;
import com.tuya.smart.sdk.bean.DeviceBean;

/**
 * Shows the user's last evaluation of a device; "edit" opens the evaluation screen with it.
 */
public class LastEvaluationActivity extends AppCompatActivity implements ILastEvaluationView {
    private LastEvaluationPresenter presenter;
    private TextView titleView;
    private TextView scoreView;
    private TextView labelsView;
    private TextView recommendView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(this);
        scoreView = new TextView(this);
        labelsView = new TextView(this);
        recommendView = new TextView(this);
        root.addView(titleView);
        root.addView(scoreView);
        root.addView(labelsView);
        root.addView(recommendView);
        Button edit = new Button(this);
        edit.setText("编辑");
        edit.setOnClickListener(v -> presenter.update());
        root.addView(edit);
        setContentView(root);
        // Created after the text views exist, since showChoose writes into them.
        presenter = new LastEvaluationPresenter(this, this, getIntent());
        presenter.showLastEvaluation();
    }

    @Override
    public void showChoose(DeviceBean deviceBean, UserEvaluationBean evaluation) {
        titleView.setText(deviceBean == null ? "" : deviceBean.getName());
        // Without an evaluation only the title changes; the other rows keep their text.
        if (evaluation == null) {
            return;
        }
        scoreView.setText("★ " + evaluation.getScore());
        StringBuilder labels = new StringBuilder();
        // A null label list shows an empty line.
        if (evaluation.getLabels() != null) {
            for (LabelsBean label : evaluation.getLabels()) {
                // A comma and a space go before every label but the first, so labels A, B and C
                // read A, B, C.
                if (labels.length() > 0) {
                    labels.append(", ");
                }
                labels.append(label.getName());
            }
        }
        labelsView.setText(labels);
        // Recommend 2 shows a thumbs-up, 1 a thumbs-down, and any other value nothing.
        recommendView.setText(evaluation.getRecommend() == 2 ? "👍" : evaluation.getRecommend() == 1 ? "👎" : "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is released after the activity's own teardown.
        presenter.onDestroy();
    }
}
