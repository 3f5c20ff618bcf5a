/*
 * Wraps one MPAndroidChart BarChart. The constructor caches its axes and applies a fixed style,
 * and callers then load data through a showBarChart overload or getBarData. The single-series
 * overload plots x/y pairs with a marker view. The multi-series overloads build one data set per
 * inner list and group them so each group spans one x unit. Axis, limit-line and formatter
 * settings stay on the shared axis objects across later loads.
 */
package com.garlario.tools.utils;

import android.content.Context;
import android.graphics.Color;

import com.garlario.tools.R;
import com.garlario.tools.activity.chart.EnterMarkerView;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

public class BarChartManager {
    private final BarChart mBarChart;
    private final YAxis leftAxis;         //左侧Y轴
    private final YAxis rightAxis;        //右侧Y轴
    private final XAxis xAxis;                //X轴
    /**
     * Palette for the protected multi-series methods, indexed by data-set position; with four
     * entries, a fifth series makes colors.get throw IndexOutOfBoundsException.
     */
    List<Integer> colors=new ArrayList<>();

    public BarChartManager(BarChart barChart) {
        mBarChart = barChart;
        leftAxis = mBarChart.getAxisLeft();
        rightAxis = mBarChart.getAxisRight();
        xAxis = mBarChart.getXAxis();
        colors.add(Color.GREEN);
        colors.add(Color.BLUE);
        colors.add(Color.RED);
        colors.add(Color.CYAN);
        initBarChart();
    }
    private void initBarChart() {
        mBarChart.setBackgroundColor(Color.WHITE);   //设置背景颜色
        mBarChart.setDrawGridBackground(false);  //不绘制网格背景
        mBarChart.setDrawBarShadow(false);
        mBarChart.setHighlightFullBarEnabled(false);
        mBarChart.setDrawBorders(false);         //不绘制边框
        mBarChart.animateY(1000, Easing.Linear);
        mBarChart.animateX(1000, Easing.Linear);
        // 描述信息
        mBarChart.getDescription().setText("");

        //得到这个文字
        Legend mLegend = mBarChart.getLegend();
        //设置显示类型，LINE CIRCLE  SQUARE EMPTY 等等 多种方式，查看LegendForm 即可
        mLegend.setForm(Legend.LegendForm.SQUARE);
        mLegend.setTextSize(11f);
        //显示的位置
        mLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        mLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        //避免在柱状图上显示
        mLegend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        mLegend.setDrawInside(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);            //x轴显示位置
        xAxis.setGranularity(1f);                     //禁止放大后x轴重复
        xAxis.setDrawGridLines(false);                //垂直分割线
        // Centered labels line up with the middle of each bar group that groupBars creates in the
        // multi-series methods.
        xAxis.setCenterAxisLabels(true); //设置显示在标签中间

        leftAxis.setDrawGridLines(true);              //水平分割线
        leftAxis.enableGridDashedLine(6, 3, 0);
        leftAxis.setAxisLineWidth(1f);
        leftAxis.setEnabled(true);
        // Packed ARGB int whose high byte 0xac is the alpha, so grid lines are partly transparent.
        leftAxis.setGridColor(0xacb35efc);
        //不显示右侧Y轴
        rightAxis.setEnabled(false);

        leftAxis.setAxisMinimum(0f);
        // The right axis is hidden but still scales data sets bound to it, so its minimum is fixed
        // as well.
        rightAxis.setAxisMinimum(0f);
        mBarChart.setDoubleTapToZoomEnabled(false);
    }

    /**
     * 柱状图显示
     * @param time             每根柱子对应的时间
     * @param barCount         每根柱子的数值
     * @param unit             柱子名称
     * @param mBarColor 柱子颜色
     */
    public void showBarChart(List<Float> time, List<Float> barCount, String unit, int mBarColor, Context context) {
        ArrayList<BarEntry> barEntries = new ArrayList<>();

        // The size of time drives the loop, so barCount must hold at least as many values; index i
        // pairs time[i] as x with barCount[i] as y.
        for (int i = 0; i < time.size(); i++) {
            barEntries.add(new BarEntry(time.get(i), barCount.get(i)));
        }

        BarDataSet barDataSet = new BarDataSet(barEntries, unit);
        barDataSet.setColor(mBarColor);
        barDataSet.setBarShadowColor(mBarColor);
        barDataSet.setValueTextSize(9f);
        barDataSet.setFormLineWidth(1f);
        barDataSet.setFormSize(15f);
        barDataSet.setDrawIcons(false);
        barDataSet.setDrawValues(false);
        Legend mLegend = mBarChart.getLegend();
        // Turns off the legend styled in initBarChart; because getLegend returns the same object,
        // it stays off for later loads.
        mLegend.setEnabled(false);
        Description description = mBarChart.getDescription();
        description.setEnabled(false);
        // The marker needs the chart view attached before it is set as the chart's marker for
        // highlighted bars.
        EnterMarkerView markerView=new EnterMarkerView(context,R.layout.monitor_markerview,"过店客流");
        markerView.setChartView(mBarChart);
        mBarChart.setMarker(markerView);
        List<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(barDataSet);

        BarData barData = new BarData(dataSets);
        xAxis.setLabelCount(time.size()-1,false);
        mBarChart.setData(barData);
    }

    /**
     * 显示多个柱子
     * @param time
     * @param barCount
     * @param names
     * @param mbarColor
     */
    public void showBarChart(List<Float> time, List<List<Float>> barCount, List<String> names,List<Integer> mbarColor) {
        BarData mBarData = new BarData();
        for(int i = 0; i < barCount.size(); i++){
            ArrayList<BarEntry> barEntries = new ArrayList<>();
            for(int k=0;k<barCount.get(i).size();k++){
                // Every entry of series i gets x = time.get(i). groupBars later rewrites each
                // entry's x by its index within the set, so time needs only one value per series
                // here.
                barEntries.add(new BarEntry(time.get(i), barCount.get(i).get(k)));
            }

            BarDataSet barDataSet = new BarDataSet(barEntries, names.get(i));
            barDataSet.setColor(mbarColor.get(i));
            barDataSet.setValueTextColor(mbarColor.get(i));
            barDataSet.setValueTextSize(10f);
            // Bound to the right axis, which initBarChart hides; its range comes from the minimum
            // set there and from setYAxis.
            barDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
            mBarData.addDataSet(barDataSet);
        }
        // Sizes bars so each group spans exactly one x unit. With n series, barSpace is 0.088/n
        // and barWidth is 0.792/n, so 0.12 + n*(0.792/n + 0.088/n) = 1.0. For n = 2 these are
        // 0.044 and 0.396.
        double widthper=0.88/barCount.size();
        widthper=widthper/10;
        xAxis.setLabelCount(time.size()-1,false);
        mBarData.setBarWidth((float) (widthper * 9));
        // Groups start at x = 0, so group k covers k to k+1 with its center at k + 0.5.
        mBarData.groupBars(0f, 0.12f, (float) widthper);
        mBarChart.setData(mBarData);
    }

    /**
     * 显示多个柱子
     * @param time
     * @param barCount
     * @param names
     */
    protected void showBarChart(List<String> time, List<List<Float>> barCount, List<String> names) {
        // The labels come from a formatter built over time, which replaces any formatter already
        // set on the shared axis.
        mBarChart.getXAxis().setValueFormatter(new StringAxisValueFormatter(time));
        BarData mBarData = new BarData();
        for (int i = 0; i < barCount.size(); i++) {
            ArrayList<BarEntry> barEntries = new ArrayList<>();
            for (int k = 0; k < barCount.get(i).size(); k++) {
                // The x = i given here is overwritten when groupBars below reassigns x by entry
                // index.
                barEntries.add(new BarEntry(i, barCount.get(i).get(k)));
            }

            BarDataSet barDataSet = new BarDataSet(barEntries, names.get(i));
            barDataSet.setColor(colors.get(i));
            barDataSet.setValueTextColor(colors.get(i));
            barDataSet.setValueTextSize(10f);
            mBarData.addDataSet(barDataSet);
        }
        double widthper = 0.88 / barCount.size();
        widthper = widthper / 10;

        mBarChart.getXAxis().setLabelCount(time.size()-1,false);
        mBarData.setBarWidth((float) (widthper * 9));
        // Fixes the x range to 0 through time.size(), which fits time.size() groups of width one;
        // if a series has more entries than there are labels, the extra groups fall past the
        // maximum.
        xAxis.setAxisMaximum(time.size());
        xAxis.setAxisMinimum(0);
        mBarData.groupBars(0f, 0.12f, (float) widthper);

        mBarChart.setData(mBarData);
    }

    /**
     * Builds the same grouped data as the protected showBarChart, but names each data set after
     * time.get(i) and returns it without calling setData or fixing the x range. time must have at
     * least barCount.size() entries.
     */
    protected BarData getBarData(List<String> time, List<List<Float>> barCount) {
        mBarChart.getXAxis().setValueFormatter(new StringAxisValueFormatter(time));
        BarData mBarData = new BarData();
        for (int i = 0; i < barCount.size(); i++) {
            ArrayList<BarEntry> barEntries = new ArrayList<>();
            for (int k = 0; k < barCount.get(i).size(); k++) {
                barEntries.add(new BarEntry(i, barCount.get(i).get(k)));
            }

            BarDataSet barDataSet = new BarDataSet(barEntries, time.get(i));
            barDataSet.setColor(colors.get(i));
            barDataSet.setValueTextColor(colors.get(i));
            barDataSet.setValueTextSize(10f);
            mBarData.addDataSet(barDataSet);
        }
        double widthper = 0.88 / barCount.size();
        widthper = widthper / 10;

        mBarChart.getXAxis().setLabelCount(time.size()-1,false);
        mBarData.setBarWidth((float) (widthper * 9));
        mBarData.groupBars(0f, 0.12f, (float) widthper);

        return mBarData;
    }
    /**
     * 设置Y轴值
     *
     * @param max
     * @param min
     * @param labelCount
     */
    public void setYAxis(float max, float min, int labelCount) {

        // Reversed bounds leave both axes unchanged; equal bounds are applied.
        if (max < min) {
            return;
        }

        leftAxis.setAxisMaximum(max);
        leftAxis.setAxisMinimum(min);
        leftAxis.setLabelCount(labelCount, false);

        // The hidden right axis gets the same range, so series bound to it by the public
        // multi-series overload scale like the left axis.
        rightAxis.setAxisMaximum(max);
        rightAxis.setAxisMinimum(min);
        rightAxis.setLabelCount(labelCount, false);

        mBarChart.invalidate();
    }

    /**
     * 设置X轴的值
     *
     * @param max
     * @param min
     * @param labelCount
     */
    public void setXAxis(float max, float min, int labelCount) {

        xAxis.setAxisMaximum(max);
        xAxis.setAxisMinimum(min);
        // These bounds persist on the shared XAxis until the protected showBarChart sets 0 and
        // time.size().
        xAxis.setLabelCount(labelCount, false);
        mBarChart.invalidate();
    }

    /**
     * 设置高限制线
     *
     * @param high
     * @param name
     */
    public void setHightLimitLine(float high, String name,int color) {
        if (name == null) {
            // Only null falls back to the default label; an empty string is used as given.
            name = "高限制线";
        }

        LimitLine hightLimit = new LimitLine(high, name);
        hightLimit.setLineWidth(4f);
        hightLimit.setTextSize(10f);
        hightLimit.setLineColor(color);
        hightLimit.setTextColor(color);
        // Limit lines accumulate on the left axis; each call adds another, and nothing here
        // removes them.
        leftAxis.addLimitLine(hightLimit);
        mBarChart.invalidate();
    }

    /**
     * 设置低限制线
     *
     * @param low
     * @param name
     */
    public void setLowLimitLine(int low, String name) {
        if (name == null) {
            name = "低限制线";
        }

        // No color is set here, so the line and its label keep the LimitLine defaults.
        LimitLine hightLimit = new LimitLine(low, name);
        hightLimit.setLineWidth(4f);
        hightLimit.setTextSize(10f);

        leftAxis.addLimitLine(hightLimit);
        mBarChart.invalidate();
    }

    /**
     * 设置描述信息
     *
     * @param str
     */
    public void setDescription(String str) {
        Description description = new Description();
        description.setText(str);
        // This replaces the Description object, so the disabled state set on the old one by the
        // single-series showBarChart does not carry over.
        mBarChart.setDescription(description);
        mBarChart.invalidate();
    }


}
