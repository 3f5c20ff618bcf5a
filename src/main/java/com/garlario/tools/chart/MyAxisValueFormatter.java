package com.garlario.tools.chart;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

/** Energy axis labels of a bar chart: the value with at most one decimal. */
public class MyAxisValueFormatter extends ValueFormatter {
    private final DecimalFormat format = new DecimalFormat("0.#");
    private final BarChart chart;

    public MyAxisValueFormatter(BarChart chart) {
        this.chart = chart;
    }

    @Override
    public String getFormattedValue(float value) {
        return format.format(value);
    }
}
