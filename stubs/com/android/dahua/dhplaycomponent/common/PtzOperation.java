/* Stand-in for the Dahua play component (com.android.dahua.dhplaycomponent, not published; it drives cameras, so no video is played): pan/tilt/zoom operations. */
package com.android.dahua.dhplaycomponent.common;

public enum PtzOperation {
    up, down, left, right, stop
}
