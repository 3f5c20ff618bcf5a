/* Stand-in for the Dahua play component (com.android.dahua.dhplaycomponent, not published; it drives cameras, so no video is played): a camera to play. */
package com.android.dahua.dhplaycomponent.camera.inner;

public abstract class Camera {
}
