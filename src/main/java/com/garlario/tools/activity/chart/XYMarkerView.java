/*
 * Chart marker that labels the touched entry as the maximum, the minimum or plain energy use and
 * shows its Y value with a kwh unit, drawn centred above the point.
 */
package com.garlario.tools.activity.chart;

import android.content.Context;
import android.widget.TextView;

import com.garlario.tools.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public class XYMarkerView extends MarkerView {

    private final TextView tvContent;
    private final TextView tv1;
    /**
     * Bounds given at construction; refreshContent compares each entry's Y against them to pick
     * the title.
     */
    private final float max;
    private final float min;

    public XYMarkerView(Context context, int layoutResource, float max, float min) {
        super(context, layoutResource);
        tvContent = (TextView) findViewById(R.id.tv_value);
        tv1 = (TextView) findViewById(R.id.tv_title);
        this.max = max;
        this.min = min;
    }


    /**
     * Y is compared to the bounds by exact float equality, and max is checked first, so when max
     * equals min the maximum title wins. Example: with max 12.5, a Y of 12.5 shows 最大能耗 and
     * 12.5kwh.
     */
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (e.getY() == max) {
            tv1.setText("最大能耗");
            tv1.setVisibility(VISIBLE);
        } else if (e.getY() == min) {
            tv1.setText("最小能耗");
            tv1.setVisibility(VISIBLE);
        } else {
            tv1.setText("能耗");
            tv1.setVisibility(VISIBLE);
        }
        tvContent.setText(e.getY() + "kwh");
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }


}
