/* Stand-in for the Dahua play component (com.android.dahua.dhplaycomponent, not published; it drives cameras, so no video is played): zoom states. */
package com.android.dahua.dhplaycomponent.common;

public enum PtzZoomState {
    scaleing, scaleEnd
}
