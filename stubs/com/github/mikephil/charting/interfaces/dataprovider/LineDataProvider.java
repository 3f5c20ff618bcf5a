/* Stand-in for MPAndroidChart 3.1 (not served; a renderer, so nothing is drawn): what a line chart offers its formatters. */
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;

public interface LineDataProvider {
    LineData getLineData();

    YAxis getAxis(YAxis.AxisDependency dependency);
}
