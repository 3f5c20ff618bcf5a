/* Stand-in for the Dahua play component (com.android.dahua.dhplaycomponent, not published; it drives cameras, so no video is played): pan/tilt/zoom listener. */
package com.android.dahua.dhplaycomponent;

import com.android.dahua.dhplaycomponent.common.PtzOperation;
import com.android.dahua.dhplaycomponent.common.PtzZoomState;

public abstract class IPTZListener {
    public void onPTZControl(int winIndex, PtzOperation operation, boolean isStart, boolean isLongPress) {
    }

    public void onPTZZooming(int winIndex, float scale, PtzOperation operation, PtzZoomState state) {
    }
}
