/* Stand-in for MPAndroidChart 3.1 (not served; a renderer, so nothing is drawn): a line chart's data. */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LineData extends ChartData<ILineDataSet> {
    public LineData() {
        super(new ArrayList<>());
    }

    public LineData(List<ILineDataSet> dataSets) {
        super(dataSets);
    }

    public LineData(ILineDataSet... dataSets) {
        super(new ArrayList<>(Arrays.asList(dataSets)));
    }
}
