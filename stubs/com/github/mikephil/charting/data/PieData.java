/* Stand-in for MPAndroidChart 3.1 (not served; a renderer, so nothing is drawn): a pie chart's data. */
package com.github.mikephil.charting.data;

import java.util.ArrayList;

public class PieData extends ChartData<PieDataSet> {
    public PieData(PieDataSet dataSet) {
        super(new ArrayList<>());
        addDataSet(dataSet);
    }

    public PieDataSet getDataSet() {
        return mDataSets.isEmpty() ? null : mDataSets.get(0);
    }
}
