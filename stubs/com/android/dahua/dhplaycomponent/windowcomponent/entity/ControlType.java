/* Stand-in for the Dahua play component (com.android.dahua.dhplaycomponent, not published; it drives cameras, so no video is played): window control buttons. */
package com.android.dahua.dhplaycomponent.windowcomponent.entity;

public enum ControlType {
    Control_Open, Control_Reflash
}
