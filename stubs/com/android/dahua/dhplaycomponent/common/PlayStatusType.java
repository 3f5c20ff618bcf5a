/* Stand-in for the Dahua play component (com.android.dahua.dhplaycomponent, not published; it drives cameras, so no video is played): play states. */
package com.android.dahua.dhplaycomponent.common;

public enum PlayStatusType {
    eStreamPlayed, ePlayFirstFrame, ePlayFailed, eNetworkaAbort
}
