/* Stand-in for MPAndroidChart 3.1 (not served; a renderer, so nothing is drawn): a y axis. */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum YAxisLabelPosition {
        OUTSIDE_CHART, INSIDE_CHART
    }

    public enum AxisDependency {
        LEFT, RIGHT
    }

    private final AxisDependency axisDependency;
    private YAxisLabelPosition labelPosition = YAxisLabelPosition.OUTSIDE_CHART;
    private float spaceTop = 10f;

    /**
     * Only this constructor exists here, whereas MPAndroidChart also has a no-argument one that
     * takes the left side.
     */
    public YAxis(AxisDependency axisDependency) {
        this.axisDependency = axisDependency;
    }

    public AxisDependency getAxisDependency() {
        return axisDependency;
    }

    public YAxisLabelPosition getLabelPosition() {
        return labelPosition;
    }

    /** Same as getLabelPosition (Kotlin callers write position =). */
    public YAxisLabelPosition getPosition() {
        return labelPosition;
    }

    public void setPosition(YAxisLabelPosition position) {
        this.labelPosition = position;
    }

    public float getSpaceTop() {
        return spaceTop;
    }

    public void setSpaceTop(float percent) {
        spaceTop = percent;
    }
}
