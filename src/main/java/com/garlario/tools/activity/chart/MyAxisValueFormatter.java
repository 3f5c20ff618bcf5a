/*
 * Formats axis values with thousands grouping and exactly one decimal place, then appends a dollar
 * sign, so 1234.56 becomes "1,234.6 $".
 */
package com.garlario.tools.activity.chart;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

   /**
     * Y轴值格式化
     */
    public class MyAxisValueFormatter extends ValueFormatter {
        private final DecimalFormat mFormat;

        public MyAxisValueFormatter() {
            mFormat = new DecimalFormat("###,###,###,##0.0");
        }

        @Override
        public String getFormattedValue(float value) {
            return mFormat.format(value) + " $";
        }
    }
