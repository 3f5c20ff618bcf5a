/* Stand-in for MPAndroidChart 3.1 (not served; a renderer, so nothing is drawn): the view shown at a highlighted value. */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public interface IMarker {
    MPPointF getOffset();

    void refreshContent(Entry e, Highlight highlight);
}
