/* Stand-in for the Dahua play component (com.android.dahua.dhplaycomponent, not published; it drives cameras, so no video is played): play state listener. */
package com.android.dahua.dhplaycomponent;

import com.android.dahua.dhplaycomponent.common.PlayStatusType;

public abstract class IMediaPlayListener {
    public void onPlayeStatusCallback(int winIndex, PlayStatusType type, int code) {
    }
}
