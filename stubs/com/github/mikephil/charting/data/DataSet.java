/* Stand-in for MPAndroidChart 3.1 (not served; a renderer, so nothing is drawn): a labelled list of entries with its look. */
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> implements IDataSet<T> {
    protected final List<T> mValues;
    private final String label;
    private List<Integer> colors = new ArrayList<>();
    private float valueTextSize = 17f;
    private int valueTextColor = Color.BLACK;
    private boolean drawValues = true;
    private boolean drawIcons = true;
    private MPPointF iconsOffset = new MPPointF();
    private boolean highlightEnabled = true;
    private int highLightColor = Color.rgb(255, 187, 115);
    private ValueFormatter valueFormatter;
    private YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;
    private float formSize = Float.NaN;
    private float formLineWidth = Float.NaN;
    private DashPathEffect formLineDashEffect;

    public DataSet(List<T> values, String label) {
        this.mValues = values == null ? new ArrayList<>() : values;
        this.label = label;
        colors.add(Color.rgb(140, 234, 255));
    }

    public List<T> getValues() {
        return mValues;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public int getEntryCount() {
        return mValues.size();
    }

    @Override
    public T getEntryForIndex(int index) {
        return mValues.get(index);
    }

    public int getColor() {
        return colors.get(0);
    }

    public void setColor(int color) {
        colors = new ArrayList<>();
        colors.add(color);
    }

    public List<Integer> getColors() {
        return colors;
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    public void setColors(int... colors) {
        this.colors = new ArrayList<>();
        for (int c : colors) this.colors.add(c);
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    /**
     * The size is stored as given, whereas MPAndroidChart converts it from dp to pixels first.
     */
    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public boolean isDrawIconsEnabled() {
        return drawIcons;
    }

    public void setDrawIcons(boolean enabled) {
        drawIcons = enabled;
    }

    public MPPointF getIconsOffset() {
        return iconsOffset;
    }

    /**
     * The given point itself becomes the offset, whereas MPAndroidChart copies its x and y into
     * the set's own point.
     */
    public void setIconsOffset(MPPointF offset) {
        iconsOffset = offset;
    }

    public boolean isHighlightEnabled() {
        return highlightEnabled;
    }

    public void setHighlightEnabled(boolean enabled) {
        highlightEnabled = enabled;
    }

    public int getHighLightColor() {
        return highLightColor;
    }

    public void setHighLightColor(int color) {
        highLightColor = color;
    }

    /**
     * This gives null until a formatter is set, where MPAndroidChart falls back to its default
     * formatter. A null passed to the setter is stored here but ignored by MPAndroidChart.
     */
    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public YAxis.AxisDependency getAxisDependency() {
        return axisDependency;
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) {
        axisDependency = dependency;
    }

    public float getFormSize() {
        return formSize;
    }

    public void setFormSize(float formSize) {
        this.formSize = formSize;
    }

    public float getFormLineWidth() {
        return formLineWidth;
    }

    public void setFormLineWidth(float formLineWidth) {
        this.formLineWidth = formLineWidth;
    }

    public DashPathEffect getFormLineDashEffect() {
        return formLineDashEffect;
    }

    public void setFormLineDashEffect(DashPathEffect effect) {
        formLineDashEffect = effect;
    }
}
