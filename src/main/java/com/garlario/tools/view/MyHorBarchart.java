package com.garlario.tools.view;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.BarChart;

/** The overview's bar chart of the top stores. */
public class MyHorBarchart extends BarChart {

    public MyHorBarchart(Context context) {
        super(context);
    }

    public MyHorBarchart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
