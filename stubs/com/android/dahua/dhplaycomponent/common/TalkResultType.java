/* Stand-in for the Dahua play component (com.android.dahua.dhplaycomponent, not published; it drives cameras, so no video is played): talk results. */
package com.android.dahua.dhplaycomponent.common;

public enum TalkResultType {
    eTalkSuccess, eTalkFailed
}
