/* Stand-in for the Dahua play component (com.android.dahua.dhplaycomponent, not published; it drives cameras, so no video is played): a talk session. */
package com.android.dahua.dhplaycomponent.audiotalk.param;

import com.android.dahua.dhplaycomponent.audiotalk.param.inner.LCOpenTalkParam;

public class LCOpenTalk {
    private final LCOpenTalkParam param;

    public LCOpenTalk(LCOpenTalkParam param) {
        this.param = param;
    }

    public LCOpenTalkParam getParam() {
        return param;
    }
}
