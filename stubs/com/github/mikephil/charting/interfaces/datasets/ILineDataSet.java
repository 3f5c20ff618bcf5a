/* Stand-in for MPAndroidChart 3.1 (not served; a renderer, so nothing is drawn): a line data set. */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet extends IDataSet<Entry> {
}
