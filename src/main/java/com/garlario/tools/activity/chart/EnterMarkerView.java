/*
 * Chart marker that shows a fixed title and the touched entry's Y value as a whole number followed
 * by 人, drawn centred above the touched point.
 */
package com.garlario.tools.activity.chart;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garlario.tools.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public class EnterMarkerView extends MarkerView {

    private final TextView tvContent;
    private final TextView tv1;
    /**
     * Title text given at construction, shown unchanged for every entry.
     */
    private final String name;

    public EnterMarkerView(Context context, int layoutResource, String name) {
        super(context, layoutResource);
        tvContent = (TextView) findViewById(R.id.tv_value);
        tv1 = (TextView) findViewById(R.id.tv_title);
        this.name = name;
    }


    /**
     * The cast to int drops the fraction, so a Y of 7.9 shows as 7人.
     */
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        tv1.setText(name);
        tv1.setVisibility(View.VISIBLE);
        tvContent.setText((int) e.getY() + "人");
        super.refreshContent(e, highlight);
    }

    /**
     * Shifts the marker left by half its width and up by its full height, so its bottom centre
     * sits on the touched point; a width of 200 and height of 80 give an offset of (-100, -80).
     */
    @Override
    public MPPointF getOffset() {
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }


}
