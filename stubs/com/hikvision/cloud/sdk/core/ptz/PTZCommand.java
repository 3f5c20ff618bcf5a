/* Stand-in for the Hikvision cloud SDK (com.hikvision.cloud.sdk, not published; it drives cameras, so no video is played): pan/tilt/zoom directions. */
package com.hikvision.cloud.sdk.core.ptz;

public enum PTZCommand {
    UP, DOWN, LEFT, RIGHT, ZOOMIN, ZOOMOUT
}
