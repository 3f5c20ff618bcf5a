/* Stand-in for MPAndroidChart 3.1 (not served; a renderer, so nothing is drawn): a bar series' entries and look. */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
    private int barShadowColor = 0xFFD7D7D7;
    private String[] stackLabels = {};

    public BarDataSet(List<BarEntry> values, String label) {
        super(values, label);
    }

    public int getBarShadowColor() {
        return barShadowColor;
    }

    public void setBarShadowColor(int color) {
        barShadowColor = color;
    }

    public String[] getStackLabels() {
        return stackLabels;
    }

    public void setStackLabels(String[] labels) {
        stackLabels = labels;
    }
}
