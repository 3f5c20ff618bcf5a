package com.garlario.tools.activity.chart;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.Locale;

/** X labels of the energy bars: hours of the day for type 1 (hourly data), day numbers otherwise. */
public class IndexAxisValueFormatter extends ValueFormatter {
    private final BarChart chart;
    private final int type;

    public IndexAxisValueFormatter(BarChart chart, int type) {
        this.chart = chart;
        this.type = type;
    }

    @Override
    public String getFormattedValue(float value) {
        int index = (int) value;
        return type == 1 ? String.format(Locale.US, "%02d:00", index) : String.valueOf(index + 1);
    }
}
