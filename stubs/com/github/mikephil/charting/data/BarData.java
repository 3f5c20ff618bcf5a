/* Stand-in for MPAndroidChart 3.1 (not served; a renderer, so nothing is drawn): a bar chart's data; groupBars places grouped bars side by side. */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BarData extends ChartData<IBarDataSet> {
    private float barWidth = 0.85f;

    public BarData() {
        super(new ArrayList<>());
    }

    public BarData(List<IBarDataSet> dataSets) {
        super(dataSets);
    }

    public BarData(IBarDataSet... dataSets) {
        super(new ArrayList<>(Arrays.asList(dataSets)));
    }

    public float getBarWidth() {
        return barWidth;
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    /** Width of one group: each set's bar and bar space, plus the group space. */
    public float getGroupWidth(float groupSpace, float barSpace) {
        return mDataSets.size() * (barWidth + barSpace) + groupSpace;
    }

    /** Moves the entries so the n-th entries of all sets stand side by side, group after group, from fromX. */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        int maxEntries = 0;
        for (IBarDataSet set : mDataSets) maxEntries = Math.max(maxEntries, set.getEntryCount());
        float x = fromX;
        for (int i = 0; i < maxEntries; i++) {
            x += groupSpace / 2f;
            for (IBarDataSet set : mDataSets) {
                x += barSpace / 2f + barWidth / 2f;
                if (i < set.getEntryCount()) set.getEntryForIndex(i).setX(x);
                x += barWidth / 2f + barSpace / 2f;
            }
            x += groupSpace / 2f;
        }
    }
}
