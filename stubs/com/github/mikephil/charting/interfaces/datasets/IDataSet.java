/* Stand-in for MPAndroidChart 3.1 (not served; a renderer, so nothing is drawn): a data set. */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface IDataSet<T extends Entry> {
    String getLabel();

    int getEntryCount();

    T getEntryForIndex(int index);
}
