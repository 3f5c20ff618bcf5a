/* Stand-in for the Dahua play component (com.android.dahua.dhplaycomponent, not published; it drives cameras, so no video is played): talk listener. */
package com.android.dahua.dhplaycomponent;

import com.android.dahua.dhplaycomponent.common.TalkResultType;

public abstract class ITalkListener {
    public void onTalkResult(int winIndex, TalkResultType type, String code, int talkMode) {
    }
}
