/*
 * Bar chart view whose shown code only forwards both constructors to the charting library's
 * BarChart; the second is the one used when inflating from a layout.
 */
package com.garlario.tools.view;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.BarChart;

/** Bar chart of the overview layout (chart5). */
public class CustomBarChart extends BarChart {

    public CustomBarChart(Context context) {
        super(context);
    }

    public CustomBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
