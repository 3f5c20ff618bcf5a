/* Stand-in for MPAndroidChart 3.1 (not served; a renderer, so nothing is drawn): a bar data set. */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet extends IDataSet<BarEntry> {
}
