/* Stand-in for the Dahua play component (com.android.dahua.dhplaycomponent, not published; it drives cameras, so no video is played): the play window (an empty frame). */
package com.android.dahua.dhplaycomponent.windowcomponent.window;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PlayWindow extends FrameLayout {
    public PlayWindow(Context context) {
        super(context);
    }

    public PlayWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
