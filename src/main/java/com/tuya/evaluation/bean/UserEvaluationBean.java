package com.tuya.evaluation.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A user's evaluation of a device: score (1-5, 0 = none), chosen labels and recommend
 * (0 none, 1 not recommended, 2 recommended).
 */
public class UserEvaluationBean implements Serializable, Cloneable {
    private int score;
    private List<LabelsBean> labels;
    private int recommend;

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public List<LabelsBean> getLabels() {
        return labels;
    }

    public void setLabels(List<LabelsBean> labels) {
        this.labels = labels;
    }

    public int getRecommend() {
        return recommend;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    /** A copy whose label list can change without changing this one. */
    @Override
    public UserEvaluationBean clone() throws CloneNotSupportedException {
        UserEvaluationBean copy = (UserEvaluationBean) super.clone();
        copy.labels = labels == null ? null : new ArrayList<>(labels);
        return copy;
    }
}
