package com.garlario.tools.utils;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

/** X labels taken from a list by the entry's index ("" outside the list). */
public class StringAxisValueFormatter extends ValueFormatter {
    private final List<String> labels;

    public StringAxisValueFormatter(List<String> labels) {
        this.labels = labels;
    }

    @Override
    public String getFormattedValue(float value) {
        int index = (int) value;
        return index >= 0 && index < labels.size() ? labels.get(index) : "";
    }
}
