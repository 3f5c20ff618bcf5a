package com.tuya.evaluation.bean;

import java.io.Serializable;

/**
 * One label a user can pick for a score (e.g. "Easy to set up").
 */
public class LabelsBean implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
