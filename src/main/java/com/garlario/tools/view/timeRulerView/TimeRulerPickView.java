/*
 * Plain View declaring only the XML-inflation constructor; it adds no drawing, measuring or touch
 * handling.
 */
package com.garlario.tools.view.timeRulerView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The time pick ruler of playback_layout. */
public class TimeRulerPickView extends View {

    public TimeRulerPickView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
