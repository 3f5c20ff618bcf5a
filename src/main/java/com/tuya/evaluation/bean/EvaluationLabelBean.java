/*
 * Plain holder for a score, its description and the labels offered for it. labels is null until
 * set, and EvaluationDeviceActivity then shows no boxes.
 */
package com.tuya.evaluation.bean;

import java.util.List;

/**
 * The labels offered for one score, with the score's description.
 */
public class EvaluationLabelBean {
    private int score;
    private String scoreDesc;
    private List<LabelsBean> labels;

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getScoreDesc() {
        return scoreDesc;
    }

    public void setScoreDesc(String scoreDesc) {
        this.scoreDesc = scoreDesc;
    }

    public List<LabelsBean> getLabels() {
        return labels;
    }

    public void setLabels(List<LabelsBean> labels) {
        this.labels = labels;
    }
}
