// This file stands in for the vendor lighting SDK (com.tuya.smart.activator.ui.body.util.viewutil.VideoView).
package com.tuya.smart.activator.ui.body.util.viewutil;

import android.content.Context;
import android.util.AttributeSet;

/** The video view of the activator kit: the platform VideoView. */
public class VideoView extends android.widget.VideoView {
    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
