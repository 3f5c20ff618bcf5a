/* Stand-in for the Hikvision cloud SDK (com.hikvision.cloud.sdk, not published; it drives cameras, so no video is played): start or stop of a pan/tilt/zoom move. */
package com.hikvision.cloud.sdk.core.ptz;

public enum PTZAction {
    START, STOP
}
