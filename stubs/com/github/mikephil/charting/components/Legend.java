/* Stand-in for MPAndroidChart 3.1 (not served; a renderer, so nothing is drawn): the legend. */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    public enum LegendForm { NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE }

    public enum LegendVerticalAlignment { TOP, CENTER, BOTTOM }

    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }

    public enum LegendOrientation { HORIZONTAL, VERTICAL }

    private LegendForm form = LegendForm.SQUARE;
    private float formSize = 8f;
    private float xEntrySpace = 6f;
    private LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendOrientation orientation = LegendOrientation.HORIZONTAL;
    private boolean drawInside;

    public LegendForm getForm() {
        return form;
    }

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public float getFormSize() {
        return formSize;
    }

    public void setFormSize(float size) {
        formSize = size;
    }

    public float getXEntrySpace() {
        return xEntrySpace;
    }

    public void setXEntrySpace(float space) {
        xEntrySpace = space;
    }

    public LegendVerticalAlignment getVerticalAlignment() {
        return verticalAlignment;
    }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
        verticalAlignment = alignment;
    }

    public LegendHorizontalAlignment getHorizontalAlignment() {
        return horizontalAlignment;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
        horizontalAlignment = alignment;
    }

    public LegendOrientation getOrientation() {
        return orientation;
    }

    public void setOrientation(LegendOrientation orientation) {
        this.orientation = orientation;
    }

    public boolean isDrawInsideEnabled() {
        return drawInside;
    }

    public void setDrawInside(boolean drawInside) {
        this.drawInside = drawInside;
    }
}
