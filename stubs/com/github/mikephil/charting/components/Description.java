/* Stand-in for MPAndroidChart 3.1 (not served; a renderer, so nothing is drawn): the description text. */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    private String text = "Description Label";

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
