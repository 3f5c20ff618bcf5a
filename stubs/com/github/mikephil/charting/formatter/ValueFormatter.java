/* Stand-in for MPAndroidChart 3.1 (not served; a renderer, so nothing is drawn): turns values into label text. */
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }

    public String getBarLabel(com.github.mikephil.charting.data.BarEntry barEntry) {
        return getFormattedValue(barEntry.getY());
    }
}
