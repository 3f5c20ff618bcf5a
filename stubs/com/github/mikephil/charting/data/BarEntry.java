/* Stand-in for MPAndroidChart 3.1 (not served; a renderer, so nothing is drawn): one bar. */
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}
