/*
 * Evaluation screen built entirely in code and driven by EvaluationDevicePresenter. Clicks on
 * stars, thumbs, labels and commit go to the presenter, which calls back through
 * IEvaluationDeviceView to redraw them. Label check boxes and the labels they stand for sit in two
 * parallel lists; both are rebuilt together whenever a label set is shown and read together to
 * report what is checked. Labels passed in earlier through setLastLabels are pre-checked only when
 * showLastEvaluation is told the call is not the first.
 */
package com.tuya.evaluation.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.tuya.evaluation.R;
import com.tuya.evaluation.bean.EvaluationLabelBean;
import com.tuya.evaluation.bean.LabelsBean;
import com.tuya.evaluation.bean.UserEvaluationBean;
import com.tuya.evaluation.presenter.EvaluationDevicePresenter;
import com.tuya.evaluation.utils.CheckDoubleClick;
import com.tuya.evaluation.view.IEvaluationDeviceView;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Rates a device: a score of one to five stars, the labels offered for that score, recommend or not,
 * and commit (enabled once the evaluation differs from the last one).
 */
public class EvaluationDeviceActivity extends AppCompatActivity implements IEvaluationDeviceView {
    private EvaluationDevicePresenter presenter;
    private TextView titleView;
    private TextView levelDescView;
    private final Button[] stars = new Button[5];
    private LinearLayout labelsLayout;
    private Button likeButton;
    private Button dislikeButton;
    private Button commitButton;
    private List<LabelsBean> preselected;
    /**
     * labelBoxes and shownLabels share indexes: box i is the check box for label i.
     */
    private final List<CheckBox> labelBoxes = new ArrayList<>();
    private final List<LabelsBean> shownLabels = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(this);
        root.addView(titleView);
        LinearLayout starRow = new LinearLayout(this);
        for (int i = 0; i < stars.length; i++) {
            final int score = i + 1;
            stars[i] = new Button(this);
            stars[i].setText(String.valueOf(score));
            // The lambda reads presenter at click time, so it can be set before the presenter
            // exists.
            stars[i].setOnClickListener(v -> presenter.selectStar(score));
            addChoice(starRow, stars[i]);
        }
        root.addView(starRow);
        levelDescView = new TextView(this);
        root.addView(levelDescView);
        labelsLayout = new LinearLayout(this);
        labelsLayout.setOrientation(LinearLayout.VERTICAL);
        root.addView(labelsLayout);
        likeButton = new Button(this);
        likeButton.setText("👍");
        likeButton.setOnClickListener(v -> presenter.clickLike(1));
        dislikeButton = new Button(this);
        dislikeButton.setText("👎");
        dislikeButton.setOnClickListener(v -> presenter.clickLike(2));
        LinearLayout likeRow = new LinearLayout(this);
        addChoice(likeRow, likeButton);
        addChoice(likeRow, dislikeButton);
        root.addView(likeRow);
        commitButton = new Button(this);
        commitButton.setText("提交");
        // Stays disabled until the presenter enables it through setCommitEnable.
        commitButton.setEnabled(false);
        commitButton.setOnClickListener(v -> {
            // Taps that CheckDoubleClick reports as a fast repeat are ignored.
            if (!CheckDoubleClick.isFastDoubleClick()) {
                presenter.commit();
            }
        });
        root.addView(commitButton);
        setContentView(root);
        // Created after the layout, since the view methods it can call write into the fields built
        // above.
        presenter = new EvaluationDevicePresenter(this, this, getIntent());
        presenter.showLastEvaluation();
    }

    /** Adds a choice (a score or a thumb) to its row: an equal share of the row, marked while selected. */
    private static void addChoice(LinearLayout row, Button choice) {
        choice.setBackgroundResource(R.drawable.ph_check);
        // Zero width with weight 1 gives each choice an equal share of the row.
        LinearLayout.LayoutParams share = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        // A 2dp margin on every side, which is 6px at density 3.0.
        int gap = (int) (2 * row.getResources().getDisplayMetrics().density);
        share.setMargins(gap, gap, gap, gap);
        row.addView(choice, share);
    }

    @Override
    public void showLastEvaluation(UserEvaluationBean evaluation, EvaluationLabelBean labels, boolean first) {
        // The score is drawn even when no label set comes with it.
        showScore(evaluation.getScore());
        if (labels == null) {
            // A null label set leaves the current boxes in place.
            return;
        }
        labelsLayout.removeAllViews();
        labelBoxes.clear();
        shownLabels.clear();
        if (labels.getLabels() == null) {
            // A set without a label list clears the boxes and shows none.
            return;
        }
        for (LabelsBean label : labels.getLabels()) {
            CheckBox box = new CheckBox(this);
            box.setText(label.getName());
            // Checked when the evaluation already holds the label, or, on a later call, when
            // setLastLabels supplied it.
            box.setChecked(isChosen(label, evaluation.getLabels()) || (!first && isChosen(label, preselected)));
            // Attached after setChecked, so the initial state is not reported. Each change sends
            // the full checked list, not just the label that was toggled.
            box.setOnCheckedChangeListener((button, checked) -> presenter.setSelectedLabels(checkedLabels()));
            labelBoxes.add(box);
            shownLabels.add(label);
            labelsLayout.addView(box);
        }
    }

    /**
     * Matches by id only; a null list, or a label whose id is null, never counts as chosen.
     */
    private static boolean isChosen(LabelsBean label, List<LabelsBean> chosen) {
        if (chosen == null) {
            return false;
        }
        for (LabelsBean bean : chosen) {
            if (bean.getId() != null && bean.getId().equals(label.getId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Walks the parallel lists and returns the labels whose boxes are checked, in display order.
     */
    private List<LabelsBean> checkedLabels() {
        List<LabelsBean> checked = new ArrayList<>();
        for (int i = 0; i < labelBoxes.size(); i++) {
            if (labelBoxes.get(i).isChecked()) {
                checked.add(shownLabels.get(i));
            }
        }
        return checked;
    }

    @Override
    public void showScore(int score) {
        for (int i = 0; i < stars.length; i++) {
            // Selects the first score stars: 3 lights stars 0 to 2, 0 lights none, and anything
            // above 5 lights all.
            stars[i].setSelected(i < score);
        }
    }

    @Override
    public void setLastLabels(List<LabelsBean> labels) {
        preselected = labels;
    }

    @Override
    public void refreshRecommendedView(UserEvaluationBean evaluation) {
        // Recommend 2 selects the thumbs-up button, 1 the thumbs-down, and any other value
        // neither.
        likeButton.setSelected(evaluation.getRecommend() == 2);
        dislikeButton.setSelected(evaluation.getRecommend() == 1);
    }

    @Override
    public void showTitle(DeviceBean deviceBean) {
        titleView.setText(deviceBean == null ? "" : deviceBean.getName());
    }

    @Override
    public void showLevelDesc(String desc) {
        levelDescView.setText(desc);
    }

    @Override
    public void setCommitEnable(boolean enable) {
        commitButton.setEnabled(enable);
    }

    @Override
    public void finishWindow() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is told only after the activity's own teardown.
        presenter.onDestroy();
    }
}
